/*
 * Paged request for the fans list; the constructor fixes the endpoint path, and callers set the
 * page and the page size.
 */
package com.elrimex.elrimex.communication.data;

public class GetFansRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetFansRequestData() {
        setRequestUrl("#dynamic/api/fans/getFans");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
