/*
 * Describes a paged request for a board's thread list. The endpoint is fixed in the constructor,
 * and callers fill the board id, ad ids, page, page size, ordering and stick filter through
 * setters before the request is sent.
 */
package com.elrimex.elrimex.communication.data;

public class GetSecondlouothersRequestData extends JSONRequestData {

    /**
     * Both strings stay null until set. This class does not check their format or their content.
     */
    private String bid;
    private String advids;
    /**
     * 分页 页码
     */
    private int page;
    /**
     * 分页 每页数量，默认15
     */
    private int perPage = 15;
    /**
     * 排序方式
     */
    private String orderBy;
    /**
     * 置顶帖筛选
     */
    private int stick;

    /**
     * Every instance gets the same request URL at construction, so callers only supply the
     * parameters.
     */
    public GetSecondlouothersRequestData() {
        setRequestUrl("https://www.forum.example/api/board/getBoardThreadList");
    }

    public String getAdvids() {
        return advids;
    }

    public String getBid() {
        return bid;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getStick() {
        return stick;
    }

    public void setAdvids(String advids) {
        this.advids = advids;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * No range check is applied, so 0 or negative values are stored as given, and page stays 0
     * when it is never set.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Replaces the default of 15 with any value, 0 included, without validation.
     */
    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    /**
     * Stays 0 when it is not set.
     */
    public void setStick(int stick) {
        this.stick = stick;
    }

}
