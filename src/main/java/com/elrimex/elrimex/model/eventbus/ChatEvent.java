/*
 * Describes a chat target and message state: dialog and chat types, group, recipient and dialog
 * IDs, a content ID, a revert flag and an update time. Every setter returns this, so an instance
 * is built in one chained expression and then read through the getters.
 */
package com.elrimex.elrimex.model.eventbus;

public class ChatEvent {

    private int dialogType;
    private int chatType;
    private long groupId;
    private long toUid;
    private long dialogId;
    private long content_id;
    /**
     * Stays false unless setRevert(true) is chained in. Numeric fields left unset stay 0, and
     * updatedAt stays null.
     */
    private boolean isRevert = false;
    private String updatedAt;

    public int getChatType() {
        return chatType;
    }

    public long getContent_id() {
        return content_id;
    }

    public long getDialogId() {
        return dialogId;
    }

    public int getDialogType() {
        return dialogType;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getToUid() {
        return toUid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isRevert() {
        return isRevert;
    }

    /**
     * Because the setter returns this, new ChatEvent().setChatType(1).setToUid(42) yields one
     * object with chatType 1 and toUid 42.
     */
    public ChatEvent setChatType(int chatType) {
        this.chatType = chatType;
        return this;
    }

    public ChatEvent setContent_id(long content_id) {
        this.content_id = content_id;
        return this;
    }

    public ChatEvent setDialogId(long dialogId) {
        this.dialogId = dialogId;
        return this;
    }

    public ChatEvent setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public ChatEvent setGroupId(long groupId) {
        this.groupId = groupId;
        return this;
    }

    public ChatEvent setRevert(boolean revert) {
        isRevert = revert;
        return this;
    }

    public ChatEvent setToUid(long toUid) {
        this.toUid = toUid;
        return this;
    }

    public ChatEvent setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }
}
