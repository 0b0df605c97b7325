/*
 * A reply carrying one boolean setting, read through isEnabled, which stays false until the field
 * is filled.
 */
package com.elrimex.elrimex.communication.data;

public class GetCurrentUserZanListSettingResponseData extends JSONResponseData {
    private boolean enabled;

    public GetCurrentUserZanListSettingResponseData() {
    }

    public boolean isEnabled() {
        return enabled;
    }
}
