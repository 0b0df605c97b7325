/*
 * Carries no fields; the constructor only assigns the endpoint, which is an absolute address.
 */
package com.elrimex.elrimex.communication.data;

/**
 *接口说明：获取当前用户的手机号码隐私设置
 */
public class GetCurrentUserMobileQuerySettingRequestData extends JSONRequestData {


    public GetCurrentUserMobileQuerySettingRequestData() {
        setRequestUrl("https://www.forum.example/api/user/getCurrentUserMobileQuerySetting");
    }
}
