/*
 * Request for the passwordReset endpoint that holds the old, new and confirmation passwords, each
 * set through a setter.
 */
package com.elrimex.elrimex.communication.data;

public class PasswordResetRequestData extends JSONRequestData {
    private String newPassword;
    private String oldPassword;
    /**
     * Nothing in this class compares cPassword with newPassword. Its setter is spelled
     * setcPassword.
     */
    private String cPassword;

    public PasswordResetRequestData() {
        setRequestUrl("#dynamic/api/user/passwordReset");
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setcPassword(String cPassword) {
        this.cPassword = cPassword;
    }
}
