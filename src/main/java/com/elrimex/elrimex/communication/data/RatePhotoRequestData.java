/*
 * Request body for a rate call on a thread post, carrying string fid, domain and pid plus a long
 * tid, all set through setters.
 */
package com.elrimex.elrimex.communication.data;

public class RatePhotoRequestData extends JSONRequestData {
    private String fid;
    private String domain;
    private String pid;
    /**
     * tid is 0 until setTid is called.
     */
    private long tid;

    public RatePhotoRequestData() {
        setRequestUrl("#dynamic/api/thread/rate");
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
