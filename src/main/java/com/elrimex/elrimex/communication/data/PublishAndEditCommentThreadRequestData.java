/*
 * Request body for publishing or editing a comment thread: subject, content, bid, tid,
 * attachments, cost settings and the three geetest_ values. Every field is write-only and is set
 * one at a time after the constructor fixes the URL. Nothing here checks that required fields are
 * present or that they agree.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class PublishAndEditCommentThreadRequestData extends JSONRequestData {
    private String subject;
    private int access;
    /**
     * setAttachmentList stores the caller's list reference, so changes the caller makes to that
     * list after the call are seen here.
     */
    private List<FileData> attachmentList;
    private long bid;
    private int commentType;
    private String content;
    /**
     * cost and isCost are separate ints; setting one does not change the other.
     */
    private int cost;
    private String costImages;
    private int designerId;
    private String geetest_challenge;
    private String geetest_seccode;
    private String geetest_validate;
    private String host;
    private int isCost;
    /**
     * A long that stays 0 unless setTid is called.
     */
    private long tid;

    public PublishAndEditCommentThreadRequestData() {
        setRequestUrl("#dynamic/api/board/publishAndEditCommentThread");
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public void setAttachmentList(List<FileData> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setCostImages(String costImages) {
        this.costImages = costImages;
    }

    public void setDesignerId(int designerId) {
        this.designerId = designerId;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIsCost(int isCost) {
        this.isCost = isCost;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
