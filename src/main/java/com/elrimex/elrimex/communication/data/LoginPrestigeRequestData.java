/*
 * Request for the loginPrestige endpoint that carries only a username, set through its one setter.
 */
package com.elrimex.elrimex.communication.data;

public class LoginPrestigeRequestData extends JSONRequestData {
    private String username;

    public LoginPrestigeRequestData() {
        setRequestUrl("#dynamic/api/app/loginPrestige");
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
