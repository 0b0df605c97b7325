/*
 * Response whose isSuccess returns the success field, which is false when it is never filled.
 */
package com.elrimex.elrimex.communication.data;

public class SaveDeviceIdResponseData extends JSONResponseData {
    private boolean success;

    public SaveDeviceIdResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
