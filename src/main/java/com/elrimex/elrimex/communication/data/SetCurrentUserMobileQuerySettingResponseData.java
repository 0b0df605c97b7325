/*
 * Reply type for the mobile query setting call; it adds no fields to JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class SetCurrentUserMobileQuerySettingResponseData extends JSONResponseData {

    public SetCurrentUserMobileQuerySettingResponseData() {
    }
}
