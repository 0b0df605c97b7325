package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * An address of a shop.
 */
public class ShopInfoAddress implements Serializable {

    private String address;

    public String getAddress() {
        return address;
    }
}
