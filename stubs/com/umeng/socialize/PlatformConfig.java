// Stand-in for UMeng Share (com.umeng.socialize): share service not available here; platform keys are kept but no platform is reached.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> sValues = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        sValues.put("wx.appId", appId);
    }

    public static void setWXFileProvider(String authority) {
        sValues.put("wx.fileProvider", authority);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sValues.put("sina.appKey", appKey);
    }

    public static void setSinaFileProvider(String authority) {
        sValues.put("sina.fileProvider", authority);
    }

    public static void setQQZone(String appId, String appKey) {
        sValues.put("qq.appId", appId);
    }

    public static void setQQFileProvider(String authority) {
        sValues.put("qq.fileProvider", authority);
    }
}
