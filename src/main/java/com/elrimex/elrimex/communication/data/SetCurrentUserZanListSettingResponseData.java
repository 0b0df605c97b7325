/*
 * Reply type for the zan list setting call; it adds no fields to JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class SetCurrentUserZanListSettingResponseData extends JSONResponseData {

    public SetCurrentUserZanListSettingResponseData() {
    }
}
