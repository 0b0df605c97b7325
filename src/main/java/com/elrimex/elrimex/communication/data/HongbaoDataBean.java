/*
 * A Serializable, read-only pair: an amount kept as a String and an int status.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class HongbaoDataBean implements Serializable {
    private String amount;
    private int status;

    public HongbaoDataBean() {
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }
}
