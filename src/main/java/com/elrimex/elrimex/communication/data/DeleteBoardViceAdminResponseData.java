/*
 * Carries one outcome flag, which reads false unless it is set.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteBoardViceAdminResponseData extends JSONResponseData {
    private boolean success;

    public DeleteBoardViceAdminResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
