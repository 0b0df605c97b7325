/*
 * Response carrying one success flag that defaults to false. Here the flag also has a setter,
 * unlike the other responses.
 */
package com.elrimex.elrimex.communication.data;

public class MustDoRealNameResponseData extends JSONResponseData {
    private boolean success;

    public MustDoRealNameResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
