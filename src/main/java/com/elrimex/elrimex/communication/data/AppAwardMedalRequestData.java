/*
 * Request payload for the medal action-data call, carrying an increaseValue that stays 0 until
 * set; its URL starts with the "#dynamic" marker instead of a host.
 */
package com.elrimex.elrimex.communication.data;

public class AppAwardMedalRequestData extends JSONRequestData{
    private int increaseValue;
    public AppAwardMedalRequestData(){
        setRequestUrl("#dynamic" + "/api/medal/appReceiveActionData");
    }

    public int getIncreaseValue() {
        return increaseValue;
    }

    public void setIncreaseValue(int increaseValue) {
        this.increaseValue = increaseValue;
    }
}
