/*
 * Parses a group's member list. Each Member has an avatar, a long uid and a user_name, all
 * read-only.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GroupMemberListResponseData extends JSONResponseData {
    private List<GroupMemberListResponseData.Member> member_list;

    public GroupMemberListResponseData() {
    }

    public List<GroupMemberListResponseData.Member> getMember_list() {
        return member_list;
    }

    public static class Member implements Serializable {
        private String avatar;
        /**
         * uid is a long here, while GetWelcomMessageResponseData keeps uid as a String, so compare
         * values using the matching type.
         */
        private long uid;
        private String user_name;

        public Member() {
        }

        public String getAvatar() {
            return avatar;
        }

        public long getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
