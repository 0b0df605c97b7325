/*
 * Request that reports a shop view to the shopUserViewTrack endpoint, which is a full https
 * address. It carries six string fields, among them shop and item ids and a url. Each stays null
 * until its setter runs, and with no getters they are read only by reflection.
 */
package com.elrimex.elrimex.communication.data;

public class ShopUserViewTrackRequestData extends JSONRequestData {
    private String bid;
    private String category;
    private String desc;
    private String itemId;
    private String shopId;
    private String url;

    public ShopUserViewTrackRequestData() {
        setRequestUrl("https://www.forum.example/api/user/shopUserViewTrack");
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
