/*
 * Reports whether the name change succeeded; success stays false unless it is set.
 */
package com.elrimex.elrimex.communication.data;

public class ChangeUserNameResponseData extends JSONResponseData {
    private boolean success;

    public ChangeUserNameResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
