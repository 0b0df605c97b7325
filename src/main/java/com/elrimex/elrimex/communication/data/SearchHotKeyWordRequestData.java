/*
 * Request body for a keyword search with page and perPage, sent to a fixed absolute address; page
 * and perPage stay 0 unless set.
 */
package com.elrimex.elrimex.communication.data;

public class SearchHotKeyWordRequestData extends JSONRequestData {
    private String keyword;
    private int page;
    private int perPage;

    public SearchHotKeyWordRequestData() {
        setRequestUrl("https://www.forum.example/api/thread/searchHotKeyWord");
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
