/*
 * Carries one outcome flag, which reads false unless it is set.
 */
package com.elrimex.elrimex.communication.data;

public class CleanUserViewThreadResponseData extends JSONResponseData {
    private boolean success;

    public CleanUserViewThreadResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
