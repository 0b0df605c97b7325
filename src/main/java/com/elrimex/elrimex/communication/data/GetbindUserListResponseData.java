/*
 * Parses the bound-user reply into user_list, where each User holds only a user_name. The list
 * stays null while nothing has filled it.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetbindUserListResponseData extends JSONResponseData {
    private List<GetbindUserListResponseData.User> user_list;

    public GetbindUserListResponseData() {
    }

    public List<GetbindUserListResponseData.User> getUser_list() {
        return user_list;
    }

    public static class User implements Serializable {
        private String user_name;

        public User() {
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
