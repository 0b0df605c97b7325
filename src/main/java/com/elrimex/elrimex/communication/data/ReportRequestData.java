/*
 * Request body for the report endpoint, holding a post id, a reason, a description and a pics
 * string plus a long thread id, all set through setters.
 */
package com.elrimex.elrimex.communication.data;

public class ReportRequestData extends JSONRequestData {
    private String pid;
    private String reason;
    /**
     * tid is 0 until setTid is called.
     */
    private long tid;
    private String description;
    private String pics;

    public ReportRequestData() {
        setRequestUrl("#dynamic/api/report/report");
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
