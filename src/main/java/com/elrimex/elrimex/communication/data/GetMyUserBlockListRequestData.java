/*
 * Holds the page and page size for one request, both set-only, and sets the request path at
 * construction.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyUserBlockListRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetMyUserBlockListRequestData() {
        setRequestUrl("#dynamic/api/user/getMyUserBlockList");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
