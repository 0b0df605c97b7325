/*
 * Carries an appName and an ico string from a response, both read-only.
 */
package com.elrimex.elrimex.communication.data;

public class GetThirdAppInfoResponseData extends JSONResponseData {
    private String appName;
    private String ico;

    public GetThirdAppInfoResponseData() {
    }

    public String getAppName() {
        return appName;
    }

    public String getIco() {
        return ico;
    }
}
