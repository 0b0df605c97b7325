/*
 * A request to "#dynamic/api/outSite/autoLoginSinaUser" carrying an sid and a token, each null
 * until its setter is called.
 */
package com.elrimex.elrimex.communication.data;

public class AutoLoginSinaUserRequestData extends JSONRequestData {
    private String sid;
    private String token;

    public AutoLoginSinaUserRequestData() {
        setRequestUrl("#dynamic/api/outSite/autoLoginSinaUser");
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
