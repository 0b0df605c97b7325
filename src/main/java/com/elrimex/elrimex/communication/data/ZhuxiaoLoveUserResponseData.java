package com.elrimex.elrimex.communication.data;

public class ZhuxiaoLoveUserResponseData extends JSONResponseData {
    private boolean success;

    public ZhuxiaoLoveUserResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
