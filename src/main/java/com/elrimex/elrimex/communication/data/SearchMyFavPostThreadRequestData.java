/*
 * Request body with a keyWord string and page and perPage ints, all set through setters; the ints
 * stay 0 unless set.
 */
package com.elrimex.elrimex.communication.data;

public class SearchMyFavPostThreadRequestData extends JSONRequestData {
    private String keyWord;
    private int page;
    private int perPage;

    public SearchMyFavPostThreadRequestData() {
        setRequestUrl("#dynamic/api/thread/searchMyFavPostThread");
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
