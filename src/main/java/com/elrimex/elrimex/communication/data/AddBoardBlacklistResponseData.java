/*
 * A response with one success flag, false by default, read through isSuccess.
 */
package com.elrimex.elrimex.communication.data;

public class AddBoardBlacklistResponseData extends JSONResponseData {
    private boolean success;

    public AddBoardBlacklistResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
