/*
 * Request for a third-app user auth code, sent to a fixed absolute HTTPS address rather than a
 * #dynamic path; thirdAppId is null until set.
 */
package com.elrimex.elrimex.communication.data;

public class GetThirdAppUserAuthCodeRequestData extends JSONRequestData {
    public GetThirdAppUserAuthCodeRequestData() { setRequestUrl("https://www.forum.example/api/app/getThirdAppUserAuthCode"); }

    private String thirdAppId;

    public String getThirdAppId() {
        return thirdAppId;
    }

    public void setThirdAppId(String thirdAppId) {
        this.thirdAppId = thirdAppId;
    }
}
