package com.elrimex.elrimex.communication.data;

public class PasswordResetResponseData extends JSONResponseData {

    public PasswordResetResponseData() {
    }
}
