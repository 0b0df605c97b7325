/*
 * A reply carrying one boolean setting, read through isEnabled, which stays false until the field
 * is filled.
 */
package com.elrimex.elrimex.communication.data;

public class GetCurrentUserMobileQuerySettingResponseData extends JSONResponseData {
    private boolean enabled;

    public GetCurrentUserMobileQuerySettingResponseData() {
    }

    public boolean isEnabled() {
        return enabled;
    }
}
