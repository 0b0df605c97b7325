package com.elrimex.elrimex.communication.data;

public class PasswordResetResponseData extends JSONResponseData {

    public PasswordResetResponseData() {
    }

    /**
     * The password endpoints answer error -1 on success (as SetPwdActivity reads it).
     */
    public boolean isSuccess() {
        return getError() == -1;
    }
}
