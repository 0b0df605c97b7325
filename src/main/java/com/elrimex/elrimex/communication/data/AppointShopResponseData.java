/*
 * A response with a string, data, and a success flag, false by default, each read through its
 * getter.
 */
package com.elrimex.elrimex.communication.data;

public class AppointShopResponseData extends JSONResponseData {
    private String data;
    private boolean success;

    public AppointShopResponseData() {
    }

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
