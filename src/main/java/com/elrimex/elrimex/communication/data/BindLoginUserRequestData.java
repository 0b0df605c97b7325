/*
 * Parameter object for binding a login user. The constructor fixes the endpoint through the
 * setRequestUrl it inherits from JSONRequestData. Callers then fill capture, mobile, password and
 * userName through setters that have no matching getters.
 */
package com.elrimex.elrimex.communication.data;

public class BindLoginUserRequestData extends JSONRequestData {
    private String capture;
    private String mobile;
    private String password;
    private String userName;

    public BindLoginUserRequestData() {
        setRequestUrl("#dynamic/api/user/bindLoginUser");
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
