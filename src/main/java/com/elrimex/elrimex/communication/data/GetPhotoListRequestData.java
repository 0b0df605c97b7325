/*
 * Holds the parameters for one page of a photo list, chosen by domain, tid and pUid, together with
 * a page number and pageSize. The request path is set at construction.
 */
package com.elrimex.elrimex.communication.data;

public class GetPhotoListRequestData extends JSONRequestData {
    private String domain;
    private int page;
    private long tid;
    private int pageSize;
    private long pUid;

    public GetPhotoListRequestData() {
        setRequestUrl("#dynamic/api/thread/getPhotoList");
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    /**
     * Takes tid as text. A null or empty string gives 0, "42" gives 42L, and anything
     * Long.parseLong rejects, such as " 42" or "4a", throws NumberFormatException.
     */
    public void setTid(String tid) {
        this.tid = tid == null || tid.isEmpty() ? 0L : Long.parseLong(tid);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setpUid(long pUid) {
        this.pUid = pUid;
    }
}
