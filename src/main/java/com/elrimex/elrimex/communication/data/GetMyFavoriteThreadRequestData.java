/*
 * Request for a paged list of favourite threads; the constructor fixes the endpoint path, and
 * setPage and setPerPage set the paging.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyFavoriteThreadRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetMyFavoriteThreadRequestData() {
        setRequestUrl("#dynamic/api/myinfo/getMyFavoriteThread");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
