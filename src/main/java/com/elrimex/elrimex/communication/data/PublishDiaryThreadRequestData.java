/*
 * Request body for publishing a diary thread: subject, content, tags, place (address, lat, lon),
 * fid, the file and fileDesc lists, model and stage ids, an extra info string and the three
 * geetest_ values. All fields are write-only and are set one by one after the constructor fixes
 * the URL.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

public class PublishDiaryThreadRequestData extends JSONRequestData {
    private int fileType;
    private String address;
    private String attentionUids;
    private String content;
    /**
     * Held as a single String; any structure inside it is neither built nor checked here.
     */
    private String diaryThreadExtendInfo;
    private long fid;
    private ArrayList<String> file;
    private ArrayList<String> fileDesc;
    private String geetest_challenge;
    private String geetest_seccode;
    private String geetest_validate;
    private String inventoryDataIds;
    /**
     * lat and lon default to 0.0 if their setters are not called.
     */
    private double lat;
    private double lon;
    private int modelId;
    private int stageId;
    private String subject;
    private String tagsInput;
    /**
     * tid is a String here, while PublishDiaryPostRequestData and the thread publish request hold
     * it as a long.
     */
    private String tid;

    public PublishDiaryThreadRequestData() {
        setRequestUrl("#dynamic/api/thread/publishDiaryThread");
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiaryThreadExtendInfo(String diaryThreadExtendInfo) {
        this.diaryThreadExtendInfo = diaryThreadExtendInfo;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    /**
     * Stores the caller's list reference, and the fileDesc setter does the same; nothing checks
     * that the two lists match in length.
     */
    public void setFile(ArrayList<String> file) {
        this.file = file;
    }

    public void setFileDesc(ArrayList<String> fileDesc) {
        this.fileDesc = fileDesc;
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

    public void setInventoryDataIds(String inventoryDataIds) {
        this.inventoryDataIds = inventoryDataIds;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTagsInput(String tagsInput) {
        this.tagsInput = tagsInput;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
