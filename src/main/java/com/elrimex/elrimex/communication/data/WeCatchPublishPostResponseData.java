package com.elrimex.elrimex.communication.data;

public class WeCatchPublishPostResponseData extends JSONResponseData {

    public WeCatchPublishPostResponseData() {
    }
}
