/*
 * Token request sent to an absolute URL. Its field names grant_type, username, password and
 * refresh_token follow the OAuth 2.0 token-request parameters.
 */
package com.elrimex.elrimex.communication.data;

public class LoginUserRequestData extends JSONRequestData {
    private String grant_type;
    private String password;
    private String username;
    /**
     * The three geetest_ values are set one by one, and nothing in this class checks that they are
     * filled together.
     */
    private String geetest_challenge;
    private String geetest_seccode;
    private String geetest_validate;
    /**
     * Sits next to password in the same request type; which of the two is filled is left to the
     * caller and grant_type.
     */
    private String refresh_token;

    public LoginUserRequestData() {
        setRequestUrl("https://www.forum.example/oauth/token");
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
