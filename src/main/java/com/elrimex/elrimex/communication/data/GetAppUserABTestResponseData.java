/*
 * Carries one ab_test string from the response; it stays null if never set.
 */
package com.elrimex.elrimex.communication.data;

public class GetAppUserABTestResponseData extends JSONResponseData {
    private String ab_test;

    public String getAb_test() {
        return ab_test;
    }

    public void setAb_test(String ab_test) {
        this.ab_test = ab_test;
    }
}
