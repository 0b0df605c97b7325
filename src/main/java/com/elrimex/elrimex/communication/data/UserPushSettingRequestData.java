/*
 * Request data for a user push-setting call. The constructor fixes the request URL, and the caller
 * sets a dialog type and an enabled flag.
 */
package com.elrimex.elrimex.communication.data;

public class UserPushSettingRequestData extends JSONRequestData {

    private String dialogType;
    private boolean enabled;

    public UserPushSettingRequestData() {
        setRequestUrl("#dynamic/api/msg/userPushSetting");

    }

    public String getDialogType() {
        return dialogType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
