/*
 * Holds today's sign flag, which reads false until populated.
 */
package com.elrimex.elrimex.communication.data;

public class GetSignTodayResponseData extends JSONResponseData {

    boolean today_sign = false;


    public boolean isToday_sign() {
        return today_sign;
    }

}
