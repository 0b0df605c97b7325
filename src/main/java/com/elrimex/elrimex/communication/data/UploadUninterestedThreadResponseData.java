/*
 * Exposes only a success flag, which stays false unless it is assigned from outside the class.
 */
package com.elrimex.elrimex.communication.data;

public class UploadUninterestedThreadResponseData extends JSONResponseData {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
