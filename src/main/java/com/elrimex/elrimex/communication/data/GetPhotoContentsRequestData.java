/*
 * Holds the parameters for one page of photo contents: a domain string, a page number with its
 * pageSize, and a numeric tid. All are set-only, and the request path is set in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class GetPhotoContentsRequestData extends JSONRequestData {
    private String domain;
    private int page;
    private int pageSize;
    private long tid;

    public GetPhotoContentsRequestData() {
        setRequestUrl("#dynamic/api/thread/getPhotoContents");
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
