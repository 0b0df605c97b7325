/*
 * Request body for searching threads within one board, named by a long bid, with a keyword, paging
 * and an int timeType.
 */
package com.elrimex.elrimex.communication.data;

public class SearchThreadForBoardRequestData extends JSONRequestData {
    /**
     * bid is 0 until setBid is called.
     */
    private long bid;
    private String keyword;
    private int page;
    private int perPage;
    /**
     * timeType is an int code passed through as given.
     */
    private int timeType;

    public SearchThreadForBoardRequestData() {
        setRequestUrl("https://www.forum.example/api/board/searchThreadForBoard");
    }

    public void setBid(long bid) {
        this.bid = bid;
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

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
