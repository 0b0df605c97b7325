/*
 * Request payload for fetching album info, identified by albumId and shopId, which are both null
 * until set; the path sits under /haodianshop/circle and starts with the "#dynamic" marker.
 */
package com.elrimex.elrimex.communication.data;

public class ChatGetAlbumRequestData extends JSONRequestData {
    private String albumId;
    private String shopId;

    public ChatGetAlbumRequestData() {
        setRequestUrl("#dynamic" + "/haodianshop/circle/album/info");
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
