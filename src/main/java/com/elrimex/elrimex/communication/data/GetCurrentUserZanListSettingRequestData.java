/*
 * Carries no fields; the constructor only assigns an endpoint that begins with a #dynamic marker.
 */
package com.elrimex.elrimex.communication.data;

/**
 * Desc:接口说明：获取当前用户的赞列表设置
 */
public class GetCurrentUserZanListSettingRequestData extends JSONRequestData {


    public GetCurrentUserZanListSettingRequestData() {
        setRequestUrl("#dynamic/api/user/getCurrentUserZanListSetting");
    }
}
