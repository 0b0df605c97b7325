/*
 * Reply to the private setting update, holding only a success flag that is false by default.
 */
package com.elrimex.elrimex.communication.data;

public class UpdateIsPrivateResponseData extends JSONResponseData {
    private boolean success;

    public UpdateIsPrivateResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
