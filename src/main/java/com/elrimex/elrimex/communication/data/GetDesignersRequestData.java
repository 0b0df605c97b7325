/*
 * Request for a designer list, scoped by board id or shop id. display and perPage are fixed at
 * false and 20 with no accessors, while bid and shopId are set through setters after construction.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 获取家装公装闺秘设计师列表数据。
 * 1、首页展示设计师列表
 * 2、获取公司下所有设计师列表
 */
public class GetDesignersRequestData extends JSONRequestData {
    private long bid;
    private String shopId;
    private boolean display = false;
    private int perPage = 20;
    public GetDesignersRequestData() {
        setRequestUrl("#dynamic/api/shop/getDesigners");
    }

    public long getBid() {
        return bid;
    }

    public String getShopId() {
        return shopId;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
