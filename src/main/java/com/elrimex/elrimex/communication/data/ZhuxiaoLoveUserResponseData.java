package com.elrimex.elrimex.communication.data;

public class ZhuxiaoLoveUserResponseData extends JSONResponseData {

    public ZhuxiaoLoveUserResponseData() {
    }
}
