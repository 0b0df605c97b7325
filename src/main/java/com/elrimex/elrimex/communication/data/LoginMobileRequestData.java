/*
 * Request that sends mobile and capture to an absolute URL, unlike the #dynamic-prefixed paths of
 * the sibling request types.
 */
package com.elrimex.elrimex.communication.data;

public class LoginMobileRequestData extends JSONRequestData {
    /**
     * Write-only: no getters are declared.
     */
    private String capture;
    private String mobile;

    public LoginMobileRequestData() {
        setRequestUrl("https://www.forum.example/api/user/loginByMobile");
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
