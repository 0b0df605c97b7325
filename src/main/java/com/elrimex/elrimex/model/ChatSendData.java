package com.elrimex.elrimex.model;

import java.util.List;

/**
 * A chat message waiting to be sent (e.g. until a captcha is passed): its type, text or card JSON,
 * pictures, where it comes from ("share" sends the share data), the auto-reply item it answers, and whether
 * the input box is cleared after sending.
 */
public class ChatSendData {

    private String type;
    private String content;
    private long tag;
    private String from;
    private List<String> pics;
    private String shareData;
    /** -1: no auto-reply item (ChatActivity sends a config id only when it is not -1). */
    private int contentConfigId = -1;
    /** 0 sends without a bubble of its own (auto-reply key words); a typed message shows one. */
    private int needSendMsg = 1;
    /** Cleared unless the sender keeps the typed text (ChatActivity sets false for cards and replies). */
    private boolean needClearEditText = true;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getShareData() {
        return shareData;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }

    public int getContentConfigId() {
        return contentConfigId;
    }

    public void setContentConfigId(int contentConfigId) {
        this.contentConfigId = contentConfigId;
    }

    public int getNeedSendMsg() {
        return needSendMsg;
    }

    public void setNeedSendMsg(int needSendMsg) {
        this.needSendMsg = needSendMsg;
    }

    public boolean isNeedClearEditText() {
        return needClearEditText;
    }

    public void setNeedClearEditText(boolean needClearEditText) {
        this.needClearEditText = needClearEditText;
    }
}
