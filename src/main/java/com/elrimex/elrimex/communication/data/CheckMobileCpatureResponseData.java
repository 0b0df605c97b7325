/*
 * Carries one outcome flag, which reads false unless it is set.
 */
package com.elrimex.elrimex.communication.data;

public class CheckMobileCpatureResponseData extends JSONResponseData {
    private boolean success;

    public CheckMobileCpatureResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
