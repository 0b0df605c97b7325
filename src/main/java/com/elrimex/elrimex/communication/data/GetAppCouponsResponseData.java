/*
 * Holds one page of coupons plus the paging numbers count, currentPage, maxPage and perPage. The
 * items reuse the Coupons type nested in GetBoardAdditionalResponseData, so a change to that type
 * also changes this response.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetAppCouponsResponseData extends JSONResponseData {

    private int count;
    private int currentPage;
    /**
     * items has no initializer and stays null until setItems is called.
     */
    private List<GetBoardAdditionalResponseData.Coupons> items;
    private int maxPage;
    private int perPage;

    public int getCount() {
        return count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<GetBoardAdditionalResponseData.Coupons> getItems() {
        return items;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setItems(List<GetBoardAdditionalResponseData.Coupons> items) {
        this.items = items;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
