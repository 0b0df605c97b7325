/*
 * Carries one outcome flag, which reads false unless it is set.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteBoardBlacklistResponseData extends JSONResponseData {
    private boolean success;

    public DeleteBoardBlacklistResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
