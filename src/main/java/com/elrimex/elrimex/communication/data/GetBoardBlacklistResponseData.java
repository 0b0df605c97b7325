/*
 * Reply for a board blacklist: user_list holds the entries, and total_count, kept as a long, gives
 * the overall number.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetBoardBlacklistResponseData extends JSONResponseData {
    private List<GetBoardBlacklistResponseData.BlacklistResponseData> user_list;
    private long total_count;

    public GetBoardBlacklistResponseData() {
    }

    public List<GetBoardBlacklistResponseData.BlacklistResponseData> getUser_list() {
        return user_list;
    }

    public long getTotal_count() {
        return total_count;
    }

    /**
     * Each entry extends JSONResponseData itself rather than just Serializable, so it carries
     * whatever the base response type defines in addition to its avatar, uid, user name and
     * board_perm. uid is a String here, while board_perm is an int.
     */
    public static class BlacklistResponseData extends JSONResponseData {
        private String avatar;
        private String uid;
        private int board_perm;
        private String user_name;

        public BlacklistResponseData() {
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUid() {
            return uid;
        }

        public int getBoard_perm() {
            return board_perm;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
