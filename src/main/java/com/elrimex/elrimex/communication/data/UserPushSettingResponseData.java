/*
 * Reply type for the user push setting call; it adds no fields to JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class UserPushSettingResponseData extends JSONResponseData {

    public UserPushSettingResponseData() {
    }
}
