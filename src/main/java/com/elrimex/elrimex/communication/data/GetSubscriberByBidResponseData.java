/*
 * Holds one page of UserList entries with a long total_count and an int per_page. All members are
 * read-only here.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetSubscriberByBidResponseData extends JSONResponseData {
    private long total_count;
    private List<GetSubscriberByBidResponseData.UserList> user_list;
    private int per_page;

    public GetSubscriberByBidResponseData() {
    }

    public long getTotal_count() {
        return total_count;
    }

    public List<GetSubscriberByBidResponseData.UserList> getUser_list() {
        return user_list;
    }

    public int getPer_page() {
        return per_page;
    }

    /**
     * Each UserList element describes a single user with a long uid, an int board_perm, an avatar
     * string and a user_name. It is static and needs no outer instance.
     */
    public static class UserList implements Serializable {
        private long uid;
        private int board_perm;
        private String avatar;
        private String user_name;

        public UserList() {
        }

        public long getUid() {
            return uid;
        }

        public int getBoard_perm() {
            return board_perm;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
