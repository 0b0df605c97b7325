/*
 * Wraps one user record in a response. getUser returns the nested User, or null when none is set.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class BindLoginUserResponseData extends JSONResponseData {
    private BindLoginUserResponseData.User user;

    public BindLoginUserResponseData() {
    }

    public BindLoginUserResponseData.User getUser() {
        return user;
    }

    /**
     * User is a static nested class, so an instance needs no enclosing response object. Its uid,
     * name, avatar and gender are all strings.
     */
    public static class User implements Serializable {
        private String uid;
        private String user_name;
        private String avatar;
        private String gender;

        public User() {
        }

        public String getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGender() {
            return gender;
        }
    }
}
