/*
 * Reply to the shop search that carries its paging numbers as ints and the results as a list of
 * ShopListBean.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.ShopListBean;

import java.util.List;

public class SearchShopInfoResponseData extends JSONResponseData {

    private int total_count, per_page, page;
    /**
     * This list has no initializer, so getShop_list returns null until setShop_list runs, and
     * callers that iterate it must handle that case.
     */
    private List<ShopListBean> shop_list;

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public List<ShopListBean> getShop_list() {
        return shop_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setShop_list(List<ShopListBean> shop_list) {
        this.shop_list = shop_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
