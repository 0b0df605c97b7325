/*
 * Serializable record of one cost line: a typeId, goods and shop names, shop id, a price string
 * and an int rate, all passed to the single constructor. The id, updateState, third_id and
 * model_id fields are filled later through setters. No explicit serialVersionUID is declared, so
 * the JVM computes one from the class shape; changing the fields can then make previously
 * serialized instances unreadable.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;

public class DiaryCostEntity implements Serializable {
    /**
     * id and updateState are not constructor arguments, so they start at 0 until setId or
     * setUpdateState is called.
     */
    private int id;
    private int updateState;

    private String third_id;
    private String model_id;

    private int typeId;
    private String goods_name;
    private String shop_name;
    private String shop_id;
    /**
     * Price is text rather than a number, so it is stored exactly as given; any arithmetic on it
     * needs conversion outside this class.
     */
    private String price;
    private int rate;


    /**
     * Sets the six descriptive fields only; third_id and model_id stay null and id and updateState
     * stay 0.
     */
    public DiaryCostEntity(int typeId, String goods_name, String shop_name, String shop_id, String price, int rate) {
        this.typeId = typeId;
        this.goods_name = goods_name;
        this.shop_name = shop_name;
        this.shop_id = shop_id;
        this.price = price;
        this.rate = rate;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getId() {
        return id;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getPrice() {
        return price;
    }

    public int getRate() {
        return rate;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getThird_id() {
        return third_id;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getUpdateState() {
        return updateState;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUpdateState(int updateState) {
        this.updateState = updateState;
    }
}
