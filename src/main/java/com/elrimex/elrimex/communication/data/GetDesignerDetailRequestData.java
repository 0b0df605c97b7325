/*
 * Request for one designer's details, with the designer and shop named by String ids. simple
 * defaults to true and has no accessor, so it cannot be switched off through this class.
 */
package com.elrimex.elrimex.communication.data;

public class GetDesignerDetailRequestData extends JSONRequestData {
    private String designerId;
    private String shopId;
    //只查询基本信息
    private boolean simple = true;
    public GetDesignerDetailRequestData() {
        setRequestUrl("#dynamic/api/shop/getDesignerDetail");
    }

    public String getDesignerId() {
        return designerId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
