/*
 * Exposes a rating result as an Integer-keyed map of RateInfoData. The class itself has no setter
 * and never assigns the map.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.RateInfoData;

import java.util.HashMap;

public class ThreadNewRateResponseData extends JSONResponseData {
    private HashMap<Integer, RateInfoData> rate_info;

    public HashMap<Integer, RateInfoData> getRate_info() {
        return rate_info;
    }
}
