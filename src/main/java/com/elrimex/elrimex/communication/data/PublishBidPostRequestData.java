/*
 * Request for posting into a thread with bid, tid, host and both content and message strings, all
 * write-only.
 */
package com.elrimex.elrimex.communication.data;

public class PublishBidPostRequestData extends JSONRequestData {
    private long bid;
    /**
     * content and message are separate fields; nothing here copies one into the other.
     */
    private String content;
    private String host;
    private String message;
    private long tid;

    public PublishBidPostRequestData() {
        setRequestUrl("#dynamic/api/thread/publishPost");
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
