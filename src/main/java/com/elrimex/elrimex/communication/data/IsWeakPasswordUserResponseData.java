/*
 * Reply with one read-only success flag, which is false until the parser sets it.
 */
package com.elrimex.elrimex.communication.data;

public class IsWeakPasswordUserResponseData extends JSONResponseData {
    private boolean success;

    public IsWeakPasswordUserResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
