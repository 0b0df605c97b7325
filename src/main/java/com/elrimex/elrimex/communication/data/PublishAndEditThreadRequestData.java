/*
 * Request body for publishing or editing a thread. The quoting flag refPost is fixed in the
 * constructor and has no setter, so a request built for a quote stays one. Every other field is
 * set afterwards through its own setter and has no getter. The fields cover text (subject,
 * content, tags), place (address, lat, lon, nearbyBoardBid), references (refBid, refTid) and the
 * three geetest_ values.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class PublishAndEditThreadRequestData extends JSONRequestData {
    private boolean refPost;
    private String content;
    /**
     * The setter keeps the caller's list reference, so later edits to that list show up in this
     * request.
     */
    private List<FileData> attachmentList;
    private String attentionUids;
    private long bid;
    private String geetest_challenge;
    private String geetest_seccode;
    private String geetest_validate;
    private String host;
    private String subject;
    private String tagsInput;
    private String threadType;
    private long tid;
    private String address;
    private String assess;
    private String category;
    private int isPrivate;
    /**
     * lat and lon default to 0.0, which is a real coordinate pair, so an unset place cannot be
     * told apart from one at 0,0 by these fields alone.
     */
    private double lat;
    private double lon;
    private long nearbyBoardBid;
    /**
     * refBid and refTid are Strings while bid and tid are longs; converting between them is left
     * to callers.
     */
    private String refBid;
    private String refTid;
    /**
     * Its setter is named settExp, after the field name tExp.
     */
    private int tExp;

    /**
     * isRefPost marks a thread that quotes another (refBid/refTid); it is sent as refPost.
     */
    public PublishAndEditThreadRequestData(boolean isRefPost) {
        this.refPost = isRefPost;
        setRequestUrl("#dynamic/api/board/publishAndEditThread");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachmentList(List<FileData> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
    }

    public void setBid(long bid) {
        this.bid = bid;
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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTagsInput(String tagsInput) {
        this.tagsInput = tagsInput;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setNearbyBoardBid(long nearbyBoardBid) {
        this.nearbyBoardBid = nearbyBoardBid;
    }

    public void setRefBid(String refBid) {
        this.refBid = refBid;
    }

    public void setRefTid(String refTid) {
        this.refTid = refTid;
    }

    public void settExp(int tExp) {
        this.tExp = tExp;
    }
}
