/*
 * Holds the parameters for a list lookup: a numeric fid, string pid and tid values, and a page
 * number. All are set-only, and the request path is set at construction.
 */
package com.elrimex.elrimex.communication.data;

public class GetNovelContentListRequestData extends JSONRequestData {
    private long fid;
    private String pid;
    private String tid;
    private int page;

    public GetNovelContentListRequestData() {
        setRequestUrl("#dynamic/api/thread/getNovelContentList");
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
