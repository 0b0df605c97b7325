/*
 * Carries one outcome flag, which reads false unless it is set.
 */
package com.elrimex.elrimex.communication.data;

public class DelBoardThreadResponseData extends JSONResponseData {
    private boolean success;

    public DelBoardThreadResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
