/*
 * Parses a user reply down to one value, the cityname, reached as getUser().getCityname().
 * getUser() returns null while no user object has been filled.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class GetUserFromJiaResponseData extends JSONResponseData {
    private GetUserFromJiaResponseData.User user;

    public GetUserFromJiaResponseData() {
    }

    public GetUserFromJiaResponseData.User getUser() {
        return user;
    }

    public static class User implements Serializable {
        private String cityname;

        public User() {
        }

        public String getCityname() {
            return cityname;
        }
    }
}
