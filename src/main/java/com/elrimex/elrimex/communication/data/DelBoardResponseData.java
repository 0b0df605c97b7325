/*
 * Carries one outcome flag, which is false by default.
 */
package com.elrimex.elrimex.communication.data;

public class DelBoardResponseData extends JSONResponseData {
    private boolean success;

    public DelBoardResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
