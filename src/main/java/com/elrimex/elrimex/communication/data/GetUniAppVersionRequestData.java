/*
 * Request for the app version, whose endpoint the constructor fixes; appType and appid are
 * Strings, null until their setters are called, and the setters do no checks.
 */
package com.elrimex.elrimex.communication.data;

public class GetUniAppVersionRequestData extends JSONRequestData {
    private String appType;
    private String appid;

    public GetUniAppVersionRequestData() { setRequestUrl("#dynamic/api/app/getAppVersion"); }

    public String getAppType() {
        return appType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
