/*
 * A response holding an access_token and a refresh_token as strings, each read through its getter.
 */
package com.elrimex.elrimex.communication.data;

public class AutoLoginWeixinUserResponseData extends JSONResponseData {
    private String access_token;
    private String refresh_token;

    public AutoLoginWeixinUserResponseData() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
