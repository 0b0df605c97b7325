/*
 * Request body for a shop info search by keyword with page and perPage, sent to a fixed absolute
 * address; the ints stay 0 unless set.
 */
package com.elrimex.elrimex.communication.data;

public class SearchShopInfoRequestData extends JSONRequestData {
    private String keyword;
    private int page;
    private int perPage;

    public SearchShopInfoRequestData() {
        setRequestUrl("https://www.forum.example/api/board/searchShopInfo");
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
