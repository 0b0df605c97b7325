/*
 * Carries one int setting value from a response; it can be read here but not set.
 */
package com.elrimex.elrimex.communication.data;

public class GetPrivateMatterSettingResponseData extends JSONResponseData {
    private int value;

    public GetPrivateMatterSettingResponseData() {
    }

    public int getValue() {
        return value;
    }
}
