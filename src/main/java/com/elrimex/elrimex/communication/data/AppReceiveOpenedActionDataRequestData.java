/*
 * Request payload for the medal opened-action-data call, carrying an increaseValue that stays 0
 * until set; its URL starts with the "#dynamic" marker instead of a host.
 */
package com.elrimex.elrimex.communication.data;

public class AppReceiveOpenedActionDataRequestData extends JSONRequestData{
    private int increaseValue;
    public AppReceiveOpenedActionDataRequestData(){
        setRequestUrl("#dynamic" + "/api/medal/appReceiveOpenedActionData");
    }

    public int getIncreaseValue() {
        return increaseValue;
    }

    public void setIncreaseValue(int increaseValue) {
        this.increaseValue = increaseValue;
    }
}
