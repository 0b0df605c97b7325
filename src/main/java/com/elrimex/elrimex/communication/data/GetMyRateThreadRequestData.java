/*
 * Holds the page and page size for one request, both set-only, and sets the request path when the
 * object is constructed.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyRateThreadRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetMyRateThreadRequestData() {
        setRequestUrl("#dynamic/api/myinfo/getMyRateThread");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
