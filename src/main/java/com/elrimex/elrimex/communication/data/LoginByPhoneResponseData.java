/*
 * Response of the phone login: besides the inherited envelope it carries a user list, a nested
 * token pair, the capture and mobile strings and a success flag. No field has a setter, so each
 * keeps its default (null or false) unless filled from outside these methods. AuthToken and User
 * are static nested types, so they can be built without an enclosing response.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class LoginByPhoneResponseData extends JSONResponseData {
    /**
     * Uses this class's own nested User type, which is distinct from LoginMobileResponseData.User
     * even though the fields match.
     */
    private List<LoginByPhoneResponseData.User> user_list;
    private LoginByPhoneResponseData.AuthToken auth_token;
    private String capture;
    private String mobile;
    /**
     * Defaults to false and is separate from the inherited error code.
     */
    private boolean success;

    public LoginByPhoneResponseData() {
    }

    public List<LoginByPhoneResponseData.User> getUser_list() {
        return user_list;
    }

    public LoginByPhoneResponseData.AuthToken getAuth_token() {
        return auth_token;
    }

    public String getCapture() {
        return capture;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class AuthToken implements Serializable {
        private String access_token;
        private String refresh_token;

        public AuthToken() {
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }

    public static class User implements Serializable {
        private String user_name;
        private String uid;

        public User() {
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUid() {
            return uid;
        }
    }
}
