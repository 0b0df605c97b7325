/*
 * Request to the thread sendPhotoReview path, carrying review text, a domain, the forum fid as a
 * String and the thread tid as a long.
 */
package com.elrimex.elrimex.communication.data;

public class SendPhotoReviewRequestData extends JSONRequestData {
    private String content;
    private String domain;
    private String fid;
    /**
     * source is an int and stays 0 if it is unset.
     */
    private int source;
    private long tid;

    public SendPhotoReviewRequestData() {
        setRequestUrl("#dynamic/api/thread/sendPhotoReview");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
