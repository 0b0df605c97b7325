/*
 * Request for the user/mobile endpoint that carries a city site id, a shop id and name, and a user
 * name, all set after construction.
 */
package com.elrimex.elrimex.communication.data;

public class MobileRequestData extends JSONRequestData {
    /**
     * A long that stays 0 if setCitySiteId is never called.
     */
    private long citySiteId;
    private String shopId;
    private String shopName;
    private String userName;

    public MobileRequestData() {
        setRequestUrl("#dynamic/api/user/mobile");
    }

    public void setCitySiteId(long citySiteId) {
        this.citySiteId = citySiteId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
