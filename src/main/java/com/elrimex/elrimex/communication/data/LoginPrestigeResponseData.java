/*
 * Answer to the loginPrestige request: a success flag that is false by default, and the gee_str
 * string. Both are read-only here.
 */
package com.elrimex.elrimex.communication.data;

public class LoginPrestigeResponseData extends JSONResponseData {
    private boolean success;
    private String gee_str;

    public LoginPrestigeResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getGee_str() {
        return gee_str;
    }
}
