/*
 * Request payload for circle goods info, identified by the shopId and goodsId strings, which are
 * null until set; the URL begins with the "#dynamic" marker.
 */
package com.elrimex.elrimex.communication.data;

public class ChatGetWeddingMenuRequestData extends JSONRequestData {
    private String shopId;
    private String goodsId;

    public ChatGetWeddingMenuRequestData() {
        setRequestUrl("#dynamic" + "/haodianshop/circle/goods/info");
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
