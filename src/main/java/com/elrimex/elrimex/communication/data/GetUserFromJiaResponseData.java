package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class GetUserFromJiaResponseData extends JSONResponseData {
    private String user;

    public GetUserFromJiaResponseData() {
    }

    public String getUser() {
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
