/*
 * Holds fid, pids and tid, all strings and set-only. The constructor sets an absolute https
 * address instead of the #dynamic form that most request classes in this package use.
 */
package com.elrimex.elrimex.communication.data;

public class GetThreadRateListRequestData extends JSONRequestData {
    private String fid;
    private String pids;
    private String tid;

    public GetThreadRateListRequestData() {
        setRequestUrl("https://www.forum.example/api/thread/getThreadRateList");
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
