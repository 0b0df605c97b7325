package com.elrimex.elrimex.communication.data;

public class isAttentionResponseData extends JSONResponseData {
    private String re_data;

    public isAttentionResponseData() {
    }

    public String getRe_data() {
        return re_data;
    }
}
