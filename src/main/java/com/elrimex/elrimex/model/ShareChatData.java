/*
 * Carries the data of one item shared into a chat: the target user or group, the shared link,
 * title and picture, and the thread's author. Every field starts as an empty string, zero or
 * false. The two avatar setters turn a bare path into a full address and leave full URLs alone.
 */
package com.elrimex.elrimex.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * <pre>
 *     desc   :分享实体
 * </pre>
 */
public class ShareChatData implements Serializable {
    /**
     * Defaults are non-null, so getters return empty values rather than null unless a setter is
     * passed null.
     */
    private String avatar = "";
    private String username = "";
    private long uid = 0;
    /**
     * dialog_id and group_id both stay zero until set; nothing here requires that only one of them
     * is filled.
     */
    private long dialog_id = 0;
    private long group_id = 0;
    private String shareType = "";
    private String picUrl = "";
    private String url = "";
    private String title = "";
    private long tid = 0;
    private String threadAvatar = "";
    private String threadUserName = "";
    private long threadAuthorUid = 0;
    private boolean hasVideo = false;
    private String content = "";
    private String designerData = "";

    public ShareChatData() {

    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDesignerData() {
        return designerData;
    }


    public long getDialog_id() {
        return dialog_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShareType() {
        return shareType;
    }

    public long getThreadAuthorUid() {
        return threadAuthorUid;
    }

    public String getThreadAvatar() {
        return threadAvatar;
    }

    public String getThreadUserName() {
        return threadUserName;
    }

    public long getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setAvatar(String avatar) {
        // The literal checked here is stored unchanged and bypasses the prefix rule below.
        if ("qunliao".equals(avatar)) {
            this.avatar = avatar;
        } else {
            this.avatar = (TextUtils.isEmpty(avatar) || avatar.matches("^https?://.*")) ? avatar : "https://avatar.example/m" + avatar;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesignerData(String designerData) {
        this.designerData = designerData;
    }

    public void setDialog_id(long dialog_id) {
        this.dialog_id = dialog_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setThreadAuthorUid(long threadAuthorUid) {
        this.threadAuthorUid = threadAuthorUid;
    }

    public void setThreadAvatar(String threadAvatar) {
        // Same rule as setAvatar but without the literal exception; a null argument passes the
        // isEmpty check and is stored as null.
        this.threadAvatar = (TextUtils.isEmpty(threadAvatar) || threadAvatar.matches("^https?://.*")) ? threadAvatar : "https://avatar.example/m" + threadAvatar;
    }

    public void setThreadUserName(String threadUserName) {
        this.threadUserName = threadUserName;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
