/*
 * Request body for the disturb-dialog endpoint, with the URL fixed in the constructor. The caller
 * sets dialogId (0 until set) and enabled (false until set).
 */
package com.elrimex.elrimex.communication.data;

public class DisturbDialogRequestData extends JSONRequestData {

    private long dialogId;
    private boolean enabled;

    public DisturbDialogRequestData() {
        setRequestUrl("#dynamic/api/msg/disturbDialog");
    }

    public long getDialogId() {
        return dialogId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDialogId(long dialogId) {
        this.dialogId = dialogId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
