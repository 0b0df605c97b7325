package com.elrimex.elrimex.communication.data;

public class ResetPasswordResponseData extends JSONResponseData {

    public ResetPasswordResponseData() {
    }
}
