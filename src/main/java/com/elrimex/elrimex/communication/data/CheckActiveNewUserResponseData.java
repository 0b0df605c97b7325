/*
 * Carries one outcome flag, which reads false unless it is set.
 */
package com.elrimex.elrimex.communication.data;

public class CheckActiveNewUserResponseData extends JSONResponseData {
    private boolean success;

    public CheckActiveNewUserResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
