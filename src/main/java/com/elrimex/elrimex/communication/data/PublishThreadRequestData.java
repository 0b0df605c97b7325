/*
 * Request body for publishing a thread to a structure endpoint, with text, attachments, tags,
 * location and board fields. Callers set what they need through setters. Every unset numeric field
 * stays 0, every unset reference stays null, and nothing in this class reads the values back.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class PublishThreadRequestData extends JSONRequestData {
    private long fid;
    private int fileType;
    private String content;
    /**
     * Filled by either setFile overload, and the one that runs decides whether this list is shared
     * with the caller or is a copy.
     */
    private ArrayList<String> file;
    private String subject;
    private String attentionUids;
    private String geetest_challenge;
    private String geetest_seccode;
    private String geetest_validate;
    private String tagsInput;
    private long bid;
    private String gatherId;
    private int hasShengMingTag;
    private int isPrivate;
    private String address;
    /**
     * Stored by reference, like the ArrayList setFile, with no copy.
     */
    private ArrayList<String> fileDesc;
    /**
     * lat and lon default to 0.0 when never set.
     */
    private double lat;
    private double lon;
    private long nearbyBoardBid;
    private String selectedTagIds;

    public PublishThreadRequestData() {
        setRequestUrl("#dynamic/api/structure/publishThread");
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The compiler picks this more specific overload whenever the argument's static type is
     * ArrayList. The caller's list is kept as is, so later edits to it change this request.
     */
    public void setFile(ArrayList<String> file) {
        this.file = file;
    }

    /**
     * Runs for any other List type and copies its elements into a fresh ArrayList, so later edits
     * to the caller's list do not reach this field; null stays null.
     */
    public void setFile(List<String> file) {
        this.file = file == null ? null : new ArrayList<>(file);
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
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

    public void setTagsInput(String tagsInput) {
        this.tagsInput = tagsInput;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setGatherId(String gatherId) {
        this.gatherId = gatherId;
    }

    public void setHasShengMingTag(int hasShengMingTag) {
        this.hasShengMingTag = hasShengMingTag;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFileDesc(ArrayList<String> fileDesc) {
        this.fileDesc = fileDesc;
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

    public void setSelectedTagIds(String selectedTagIds) {
        this.selectedTagIds = selectedTagIds;
    }
}
