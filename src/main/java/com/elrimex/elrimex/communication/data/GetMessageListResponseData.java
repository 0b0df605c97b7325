/*
 * One class describes both a page of message threads and each entry in it: message_list holds
 * instances of this same class. The outer object is read through total_count and message_list,
 * while each entry carries rid, content, created_at, is_new and sender data. Which fields hold
 * values on each level depends on the JSON. uid, avatar, user_name, status and the three verify
 * strings appear both at the top level and in FromUser, and no code links the two copies. The
 * setters change only the top-level copies.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.List;

public class GetMessageListResponseData extends JSONResponseData {
    private GetMessageListResponseData.FromUser from_user;
    private String avatar;
    /**
     * Null until it is filled, and each element is itself a GetMessageListResponseData, so the
     * getters above apply to the elements too.
     */
    private List<GetMessageListResponseData> message_list;
    private long rid;
    private long total_count;
    private String user_name;
    private String content;
    private String created_at;
    /**
     * is_new is a String, not a boolean, and is compared as text wherever it is checked.
     */
    private String is_new;
    private int status;
    private String uid;
    /**
     * currentUid can only be set, because it has no getter.
     */
    private long currentUid;
    /**
     * These three verify strings can only be set at this level; readable copies exist only in
     * FromUser.
     */
    private String high_verify;
    private String honour_verify;
    private String verify;

    public GetMessageListResponseData() {
    }

    public GetMessageListResponseData.FromUser getFrom_user() {
        return from_user;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<GetMessageListResponseData> getMessage_list() {
        return message_list;
    }

    public long getRid() {
        return rid;
    }

    public long getTotal_count() {
        return total_count;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCurrentUid(long currentUid) {
        this.currentUid = currentUid;
    }

    public void setHigh_verify(String high_verify) {
        this.high_verify = high_verify;
    }

    public void setHonour_verify(String honour_verify) {
        this.honour_verify = honour_verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    /**
     * Static, Serializable and read-only: it has no setters, so its values come only from how it
     * was filled.
     */
    public static class FromUser implements Serializable {
        private String uid;
        private String avatar;
        private String user_name;
        private int status;
        private String verify;
        private String high_verify;
        private String honour_verify;

        public FromUser() {
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getStatus() {
            return status;
        }

        public String getVerify() {
            return verify;
        }

        public String getHigh_verify() {
            return high_verify;
        }

        public String getHonour_verify() {
            return honour_verify;
        }
    }
}
