/*
 * Builds the coupon-list request for one board id bid. The constructor fixes the request URL, and
 * page and perPage select the slice of results.
 */
package com.elrimex.elrimex.communication.data;

public class GetAppCouponsRequestData extends JSONRequestData {
    private long bid;
    private int page;
    /**
     * perPage defaults to 5, while page has no initializer and so starts at 0.
     */
    private int perPage = 5;

    public GetAppCouponsRequestData() {
        setRequestUrl("https://www.19lou.com/api/shop/getAppCoupons");
    }

    public long getBid() {
        return bid;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

}
