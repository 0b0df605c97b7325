/*
 * Request for a paged photo list. The list type is fixed by the constructor, while domain, fid,
 * page, pageSize and pUid are set through setters.
 */
package com.elrimex.elrimex.communication.data;

public class GetLifePhotoListRequestData extends JSONRequestData {
    private int type;
    private String domain;
    private String fid;
    private int page;
    private int pageSize;
    private long pUid;

    /**
     * type is the list asked for, as the callers pass it (1 or 2).
     */
    public GetLifePhotoListRequestData(int type) {
        // type has no setter, so a request keeps the type it was built with; a different type
        // needs a new request object.
        this.type = type;
        setRequestUrl("#dynamic/api/thread/getLifePhotoList");
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The setter is spelled setpUid, with a lowercase p after set, to match the field name pUid.
     */
    public void setpUid(long pUid) {
        this.pUid = pUid;
    }
}
