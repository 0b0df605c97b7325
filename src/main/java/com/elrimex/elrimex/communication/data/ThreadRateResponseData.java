/*
 * Exposes rate_info as an Integer-keyed map of RateInfoData. No setter is declared, so the class
 * never assigns it.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.RateInfoData;

import java.util.HashMap;

public class ThreadRateResponseData extends JSONResponseData {
    private HashMap<Integer, RateInfoData> rate_info;

    public HashMap<Integer, RateInfoData> getRate_info() {
        return rate_info;
    }
}
