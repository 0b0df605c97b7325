/*
 * Request payload for binding an outside-site account with an authorization code. appType defaults
 * to "weixin", and appid is chosen in the constructor from the app's name resource. The request
 * goes to a fixed site-a URL.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;

public class BindOutSiteUserV2RequestData extends JSONRequestData {

    private String code;
    private String appid = "";
    private String appType = "weixin";

    public BindOutSiteUserV2RequestData() {
        // appid is filled in only when the app_name string resource equals this exact literal; any
        // other app name leaves appid as an empty string.
        if(App.instance.getResources().getString(R.string.app_name).equals("重庆购物狂")){
            appid = "YOUR_WECHAT_APP_ID";
        }
        setRequestUrl("https://" + "www.site-a.example" + "/api/outSite/bindOutSiteUserV2");
    }

    public String getCode() {
        return code;
    }

    public String getAppType() {
        return appType;
    }

    public String getAppid() {
        return appid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
