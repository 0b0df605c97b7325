/*
 * Request for one page of messages in a dialog, chosen by either a group dialog id or a
 * single-chat user id. Paging uses limit, the nextDate cursor and the isBefore direction, and all
 * of these are set after construction.
 */
package com.elrimex.elrimex.communication.data;

/**
 * Desc: 获取对话中的私信列表
 */
public class GetDialogListRequestData extends JSONRequestData {
    private long dialogId;//群聊id，单聊可不传
    private long dialogUid;//单聊id，群聊可不传
    private boolean isBefore;//是否查看更早的记录
    private int limit;//每页个数
    private String nextDate;//分页timeline
    private boolean decode;  //私信内容是否解密

    public GetDialogListRequestData() {
        setRequestUrl("#dynamic/api/msg/getDialogList");
    }

    /**
     * decode defaults to false, so it stays off unless setDecode(true) is called.
     */
    public boolean isDecode() {
        return decode;
    }

    public void setDecode(boolean decode) {
        this.decode = decode;
    }

    public void setDialogId(long dialogId) {
        this.dialogId = dialogId;
    }

    public void setDialogUid(long dialogUid) {
        this.dialogUid = dialogUid;
    }

    /**
     * The setter is named setIsBefore while the getter is isBefore(), so this boolean has a
     * non-standard accessor pair.
     */
    public void setIsBefore(boolean isBefore) {
        this.isBefore = isBefore;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public long getDialogId() {
        return dialogId;
    }

    public long getDialogUid() {
        return dialogUid;
    }

    public int getLimit() {
        return limit;
    }

    public String getNextDate() {
        return nextDate;
    }

    public boolean isBefore() {
        return isBefore;
    }
}
