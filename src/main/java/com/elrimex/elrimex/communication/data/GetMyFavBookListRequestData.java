/*
 * Request for a paged list of favourite books; the constructor fixes the endpoint path and setPage
 * chooses the page.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyFavBookListRequestData extends JSONRequestData {
    private int page;

    public GetMyFavBookListRequestData() {
        setRequestUrl("#dynamic/api/myinfo/getMyFavBookList");
    }

    public void setPage(int page) {
        this.page = page;
    }
}
