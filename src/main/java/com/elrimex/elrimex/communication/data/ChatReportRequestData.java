/*
 * Gathers the fields of a report. The constructor fixes the report endpoint, and setters fill in
 * the author uid, message, reason, report URL, source, description and pics.
 */
package com.elrimex.elrimex.communication.data;

public class ChatReportRequestData extends JSONRequestData {
    /**
     * A long that stays 0 when the caller never sets it, while the string fields stay null.
     */
    private long authorUid;
    private String message;
    private String reason;
    private String reportUrl;
    private String source;
    private String description;
    private String pics;

    public ChatReportRequestData() {
        setRequestUrl("#dynamic/api/report/report");
    }

    public void setAuthorUid(long authorUid) {
        this.authorUid = authorUid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
