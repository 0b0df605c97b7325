/*
 * Carries one outcome flag, which reads false unless it is set.
 */
package com.elrimex.elrimex.communication.data;

public class CloseLoveUserResponseData extends JSONResponseData {
    private boolean success;

    public CloseLoveUserResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
