/*
 * Request body for the searchNovel call, with keyword, paging, sort order and a time filter set
 * through setters.
 */
package com.elrimex.elrimex.communication.data;

public class SearchNovelRequestData extends JSONRequestData {
    private int fid;
    private String keyword;
    private int page;
    /**
     * asc defaults to false when never set.
     */
    private boolean asc;
    private String orderBy;
    private int perPage;
    private int timeType;

    public SearchNovelRequestData() {
        setRequestUrl("#dynamic/api/thread/searchNovel");
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    /**
     * Narrows to int like any long-to-int cast: values above 2147483647 wrap, so 2147483648L
     * stores -2147483648.
     */
    public void setFid(long fid) {
        this.fid = (int) fid;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
