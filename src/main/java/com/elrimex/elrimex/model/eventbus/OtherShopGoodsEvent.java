/*
 * Carries a long type, a shop-goods info object and a message. Both constructors leave msg null,
 * so it is set only through setMsg.
 */
package com.elrimex.elrimex.model.eventbus;

import com.elrimex.elrimex.model.OtherShopGoodsInfo;

public class OtherShopGoodsEvent {
    private String msg;
    private long type;
    private OtherShopGoodsInfo data;

    public OtherShopGoodsEvent(long type,OtherShopGoodsInfo data){
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves type 0 and data null until the setters run.
     */
    public OtherShopGoodsEvent(){}

    public OtherShopGoodsInfo getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getType() {
        return type;
    }

    public void setData(OtherShopGoodsInfo data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(long type) {
        this.type = type;
    }
}
