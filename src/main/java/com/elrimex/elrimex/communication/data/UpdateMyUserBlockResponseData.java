/*
 * Reply to the update-my-user-block call, holding one success flag that is false by default.
 */
package com.elrimex.elrimex.communication.data;

public class UpdateMyUserBlockResponseData extends JSONResponseData {
    private boolean success;

    public UpdateMyUserBlockResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
