/*
 * Request body for resetting a password, carrying the mobile, the user name, the capture string
 * and the new password exactly as given, with no checks or changes in this class.
 */
package com.elrimex.elrimex.communication.data;

public class ResetPasswordRequestData extends JSONRequestData {
    private String mobile;
    private String userName;
    private String capture;
    private String newPassword;

    public ResetPasswordRequestData() {
        setRequestUrl("#dynamic/api/user/resetPassword");
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCapture(String capture) {
        this.capture = capture;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
