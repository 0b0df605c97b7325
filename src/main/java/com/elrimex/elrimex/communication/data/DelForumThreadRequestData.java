/*
 * Request for deleting forum posts, holding fid, tid and a pids string; the constructors fix the
 * endpoint.
 */
package com.elrimex.elrimex.communication.data;

public class DelForumThreadRequestData extends JSONRequestData {
    private long fid;
    private long tid;
    private String pids;

    public DelForumThreadRequestData() {
        setRequestUrl("#dynamic/api/forum/delForumThread");
    }

    /**
     * Calls this() first, so the endpoint is already set when pids is stored; skipping that call
     * would leave the request URL unset.
     */
    public DelForumThreadRequestData(String pids) {
        this();
        this.pids = pids;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }
}
