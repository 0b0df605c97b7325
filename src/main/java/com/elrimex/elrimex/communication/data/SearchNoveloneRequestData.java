/*
 * Request body with a keyword, a page, a searchType string and an int sorts code, set through
 * setters; the ints stay 0 unless set.
 */
package com.elrimex.elrimex.communication.data;

public class SearchNoveloneRequestData extends JSONRequestData {
    private String keyword;
    private int page;
    private String searchType;
    /**
     * sorts is passed through as given, with no range check here.
     */
    private int sorts;

    public SearchNoveloneRequestData() {
        setRequestUrl("#dynamic/api/thread/searchNovelone");
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSorts(int sorts) {
        this.sorts = sorts;
    }
}
