/*
 * A response with one success flag, false by default, read through isSuccess.
 */
package com.elrimex.elrimex.communication.data;

public class AddBoardViceAdminResponseData extends JSONResponseData {
    private boolean success;

    public AddBoardViceAdminResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
