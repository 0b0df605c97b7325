/*
 * Holds a sign record response: a map from string keys to integers, today's sign flag and gold
 * count, and a SignImageItem. The class has no setters.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.SignImageItem;

import java.util.HashMap;

public class GetSignRecordResponseData extends JSONResponseData {

    HashMap<String,Integer> sign_record;
    /**
     * Until the fields are populated, these read false and 0.
     */
    boolean today_sign = false;
    int today_gold = 0;

    public SignImageItem getSignInfo() {
        return sign_info;
    }

    /**
     * Declared between the methods and read through getSignInfo. It is null until populated.
     */
    SignImageItem sign_info;
    public HashMap<String, Integer> getSign_record() {
        return sign_record;
    }

    public int getToday_gold() {
        return today_gold;
    }

    public boolean isToday_sign() {
        return today_sign;
    }
}
