/*
 * Pairs an int type with the chosen shop entry from a shop-circle list response. Both are given at
 * construction and replaceable through setters.
 */
package com.elrimex.elrimex.model.eventbus;

import com.elrimex.elrimex.communication.data.GetShopCircleListResponseData;

public class SearchShopCircleEvent {

    private int type;
    private GetShopCircleListResponseData.ShopsEntity selectShop;

    /**
     * The shop entry is stored by reference, so changes the caller makes to it later show up
     * through getSelectShop.
     */
    public SearchShopCircleEvent(int type ,GetShopCircleListResponseData.ShopsEntity shop){
        this.type = type;
        selectShop = shop;
    }

    public GetShopCircleListResponseData.ShopsEntity getSelectShop() {
        return selectShop;
    }

    public int getType() {
        return type;
    }

    public void setSelectShop(GetShopCircleListResponseData.ShopsEntity selectShop) {
        this.selectShop = selectShop;
    }

    public void setType(int type) {
        this.type = type;
    }
}
