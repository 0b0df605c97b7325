/*
 * Request payload for the appointment access-capture call, whose host is picked from the city name
 * given to the constructor.
 */
package com.elrimex.elrimex.communication.data;

import android.text.TextUtils;

public class AccessCaptureRequestData extends JSONRequestData {

    private boolean withoutLogin = true;
    private String mobile;
    public AccessCaptureRequestData(String cityName) {
        // TextUtils.equals accepts null, so a null cityName gets the site-a host; only the exact
        // string "chongqing" selects site-b.
        String logHost = TextUtils.equals(cityName, "chongqing")?"haodian.site-b.example":"haodian.site-a.example";
        setRequestUrl("https://" + logHost + "/appointment/accessCapture");
    }
    public String getMobile(){
        return mobile;
    }
    public void setMobile(String mobile){
        this.mobile=mobile;
    }
}
