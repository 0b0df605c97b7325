/*
 * Request body for publishing a reply post to a thread or for editing one. The constructor picks
 * the endpoint, and the setters fill the fields. Nothing in this class reads the fields back.
 */
package com.elrimex.elrimex.communication.data;

public class PublishPostRequestData extends JSONRequestData {
    private String message;
    /**
     * Stays 0 until setTid is called, since a long field defaults to zero.
     */
    private long tid;
    private String quotePid;
    private String file;
    private String attentionUids;
    private String content;
    private String host;
    /**
     * Defaults to false when setListPost is never called.
     */
    private boolean listPost;
    /**
     * parentPid and replyPid are plain strings kept exactly as passed, and they stay null when
     * never set.
     */
    private String parentPid;
    private String replyPid;

    /**
     * Sets the same endpoint as new PublishPostRequestData(false).
     */
    public PublishPostRequestData() {
        setRequestUrl("#dynamic/api/thread/publishPost");
    }

    /**
     * edit true sends the post to the edit endpoint instead of publishing a new one.
     */
    public PublishPostRequestData(boolean edit) {
        setRequestUrl(edit ? "#dynamic/api/thread/editPost" : "#dynamic/api/thread/publishPost");
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setQuotePid(String quotePid) {
        this.quotePid = quotePid;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setListPost(boolean listPost) {
        this.listPost = listPost;
    }

    public void setParentPid(String parentPid) {
        this.parentPid = parentPid;
    }

    public void setReplyPid(String replyPid) {
        this.replyPid = replyPid;
    }
}
