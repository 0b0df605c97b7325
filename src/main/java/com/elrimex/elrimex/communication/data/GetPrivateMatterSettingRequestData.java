/*
 * Request without parameters; the constructor only sets the absolute URL of the
 * getPrivateMatterSetting endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * /api/user/getPrivateMatterSetting
 * 获取用户个人资料设置
 */
public class GetPrivateMatterSettingRequestData extends JSONRequestData {

    public GetPrivateMatterSettingRequestData() {
        super();
        setRequestUrl("https://www.forum.example/api/user/getPrivateMatterSetting");
    }

}
