/*
 * Request body with a city, a keyWord and page and perPage ints, set through setters; the ints
 * stay 0 unless set.
 */
package com.elrimex.elrimex.communication.data;

public class SearchUserThreadRequestData extends JSONRequestData {
    private String city;
    /**
     * The field is keyWord with an upper-case W, matching its setter.
     */
    private String keyWord;
    private int page;
    private int perPage;

    public SearchUserThreadRequestData() {
        setRequestUrl("#dynamic/api/myinfo/searchUserThread");
    }

    public void setCity(String city) {
        this.city = city;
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
