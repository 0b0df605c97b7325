package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.CommonUtil;

public class GetAppUserDataRequestData extends JSONRequestData {

    /**
     * Chosen once per instance: hangzhou for the elrimex package, otherwise chongqing.
     */
    private String appName = CommonUtil.isElrimexPackage() ? "hangzhou" : "chongqing";
    private String key;

    public GetAppUserDataRequestData(String key) {
        this.key = key;
        setRequestUrl("https://www.19lou.com/api/app/getAppUserData");
    }
}
