// Stand-in for UMeng Share (com.umeng.socialize): share service not available here; old (4.x) share service factory.
package com.umeng.socialize.controller;

public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
