/*
 * Request body for publishing a diary post: message and subject text, the file and fileDesc lists,
 * model and stage ids, pid and tid, ver and the three geetest_ values. Each field is write-only
 * and is set after the constructor fixes the URL.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

public class PublishDiaryPostRequestData extends JSONRequestData {
    private String attentionUids;
    /**
     * file and fileDesc are separate lists; nothing here checks that they have the same length or
     * line up index by index.
     */
    private ArrayList<String> file;
    private ArrayList<String> fileDesc;
    private int fileType;
    private String geetest_challenge;
    private String geetest_seccode;
    private String geetest_validate;
    private String inventoryDataIds;
    private String message;
    private int modelId;
    /**
     * pid is a String while tid is a long.
     */
    private String pid;
    private int stageId;
    /**
     * stageName sits beside stageId, and nothing here keeps them consistent.
     */
    private String stageName;
    private String subject;
    private long tid;
    private String ver;

    public PublishDiaryPostRequestData() {
        setRequestUrl("#dynamic/api/thread/publishDiaryPost");
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
    }

    /**
     * The setter stores the caller's ArrayList reference, so later changes to that list reach this
     * request.
     */
    public void setFile(ArrayList<String> file) {
        this.file = file;
    }

    public void setFileDesc(ArrayList<String> fileDesc) {
        this.fileDesc = fileDesc;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
