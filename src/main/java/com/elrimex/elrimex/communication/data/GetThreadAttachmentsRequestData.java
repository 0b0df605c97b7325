/*
 * Request for a post's attachments; the endpoint is chosen once, in the constructor, and pid and
 * tid stay 0 until their setters run.
 */
package com.elrimex.elrimex.communication.data;

public class GetThreadAttachmentsRequestData extends JSONRequestData {
    private long pid;
    private long tid;

    /**
     * true picks the board path and false picks the thread path; nothing here switches it
     * afterwards.
     */
    public GetThreadAttachmentsRequestData(boolean isTopic) {
        if (isTopic) {
            setRequestUrl("#dynamic/api/board/getThreadPostAttachments");
        } else {
            setRequestUrl("#dynamic/api/thread/getThreadPostAttachments");
        }
    }

    public long getPid() {
        return pid;
    }

    public long getTid() {
        return tid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
