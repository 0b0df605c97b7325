/*
 * Holds the parameters for one page of subscribers: a numeric bid, a userName string and a page
 * size. Only page has a getter, and the request path is set at construction.
 */
package com.elrimex.elrimex.communication.data;

public class GetSubscriberByBidRequestData extends JSONRequestData {
    private int page;
    private long bid;
    private int perPage;
    private String userName;

    public GetSubscriberByBidRequestData() {
        setRequestUrl("#dynamic/api/board/getSubscriberByBid");
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
