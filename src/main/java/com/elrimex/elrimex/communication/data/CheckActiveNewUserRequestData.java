/*
 * Request carrying a device token and a mobile number; the constructor sets the endpoint through
 * the inherited setRequestUrl.
 */
package com.elrimex.elrimex.communication.data;

public class CheckActiveNewUserRequestData extends JSONRequestData {
    private String device_token;
    private String mobile;

    public CheckActiveNewUserRequestData() {
        setRequestUrl("#dynamic/api/user/checkActiveNewUser");
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
