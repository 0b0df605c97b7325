/*
 * A request to "#dynamic/api/outSite/autoLoginWeixinUser" carrying one code, null until setCode is
 * called.
 */
package com.elrimex.elrimex.communication.data;

public class AutoLoginWeixinUserRequestData extends JSONRequestData {
    private String code;

    public AutoLoginWeixinUserRequestData() {
        setRequestUrl("#dynamic/api/outSite/autoLoginWeixinUser");
    }

    public void setCode(String code) {
        this.code = code;
    }
}
