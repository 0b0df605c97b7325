/*
 * Reply to the user/active call, holding one success flag that is false by default.
 */
package com.elrimex.elrimex.communication.data;

public class UserActiveResponseData extends JSONResponseData {
    private boolean success;

    public UserActiveResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
