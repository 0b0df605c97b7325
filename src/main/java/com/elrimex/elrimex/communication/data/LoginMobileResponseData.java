/*
 * Response of the mobile login, holding a token pair, a user list and a success flag. Its
 * AuthToken and User nested types have the same fields as those in LoginByPhoneResponseData but
 * are separate classes, so a value of one cannot be assigned to the other.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class LoginMobileResponseData extends JSONResponseData {
    private LoginMobileResponseData.AuthToken auth_token;
    /**
     * Null when absent; there is no setter.
     */
    private List<LoginMobileResponseData.User> user_list;
    private boolean success;

    public LoginMobileResponseData() {
    }

    public LoginMobileResponseData.AuthToken getAuth_token() {
        return auth_token;
    }

    public List<LoginMobileResponseData.User> getUser_list() {
        return user_list;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Implements Serializable so that serializing the outer response does not fail on this field
     * with NotSerializableException.
     */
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
