/*
 * A request to "#dynamic/api/outSite/autoLoginQQUser" carrying an sid and a token, each null until
 * its setter is called.
 */
package com.elrimex.elrimex.communication.data;

public class AutoLoginQQUserRequestData extends JSONRequestData {
    private String sid;
    private String token;

    public AutoLoginQQUserRequestData() {
        setRequestUrl("#dynamic/api/outSite/autoLoginQQUser");
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
