/*
 * Holds a single int thirdAppId, set-only, and sets the request path in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class GetThirdAppInfoRequestData extends JSONRequestData {
    private int thirdAppId;

    public GetThirdAppInfoRequestData() {
        setRequestUrl("#dynamic/api/app/getThirdAppInfo");
    }

    public void setThirdAppId(int thirdAppId) {
        this.thirdAppId = thirdAppId;
    }
}
