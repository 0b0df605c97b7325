/*
 * Holds one row of a chat list offered as a share target: the user or group, when it was last
 * updated, and how many new messages it has. Unlike ShareChatData, it does not implement
 * Serializable and applies no avatar prefixing.
 */
package com.elrimex.elrimex.model;

public class ShareChatListData {
    private String avatar = "";
    private String userName = "";
    private long uid = 0;
    private long dialog_id = 0;
    private long group_id = 0;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String updated_at = "";
    /**
     * Left at the int default of zero until setNew_count is called.
     */
    private int new_count;

    public ShareChatListData() {

    }

    public String getAvatar() {
        return avatar;
    }

    public long getDialog_id() {
        return dialog_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public int getNew_count() {
        return new_count;
    }

    public long getUid() {
        return uid;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDialog_id(long dialog_id) {
        this.dialog_id = dialog_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setNew_count(int new_count) {
        this.new_count = new_count;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
