/*
 * Carries the fields for editing a post and fixes the request URL in its constructor, so each new
 * instance already points at the edit endpoint. Most fields are public and also have getters and
 * setters, and either route writes the same field. processBBCode alone is private.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

/**
 * <p>Title: 编辑评论请求</p>
 */
public class EditPostRequestData extends JSONRequestData {
    /**
     * Starts false and can change only through setProcessBBCode, since the field is private.
     */
    private boolean processBBCode = false;
    public String subject;
    public String message;
    public List<String> file;
    public List<String> fileDesc;

    public String pid;
    /**
     * tid and quotePid are primitive longs, so an unset value reads as 0, never null.
     */
    public long tid;
    public long quotePid;
    /**
     * Starts as an empty string rather than null, unlike subject, message and pid.
     */
    public String attentionUids = "";

    public String getAttentionUids() {
        return attentionUids;
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
    }

    public List<String> getFile() {
        return file;
    }

    public void setFile(List<String> file) {
        this.file = file;
    }

    public List<String> getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(List<String> fileDesc) {
        this.fileDesc = fileDesc;
    }

    public boolean isProcessBBCode() {
        return processBBCode;
    }

    public void setProcessBBCode(boolean processBBCode) {
        this.processBBCode = processBBCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setQuotePid(long quotePid) {
        this.quotePid = quotePid;
    }

    public long getQuotePid() {
        return quotePid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public EditPostRequestData(){
        // The URL is stored once through the inherited setRequestUrl while the object is built;
        // this class offers no other way to change it.
        setRequestUrl("#dynamic/api/thread/editPost");
    }

}
