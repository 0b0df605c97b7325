/*
 * Request for a paged board list; unlike the #dynamic paths used by the other requests here, the
 * constructor sets a full https URL, and setPage and setPerPage set the paging.
 */
package com.elrimex.elrimex.communication.data;

public class GetHisBoardRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetHisBoardRequestData() {
        setRequestUrl("https://www.forum.example/api/board/getHisBoard");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
