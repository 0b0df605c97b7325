// Stand-in for UMeng Share (com.umeng.socialize): share service not available here; old (4.x) share service.
package com.umeng.socialize.controller;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMSocialService {
    private final SocializeConfig mConfig = new SocializeConfig();

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public static class SocializeConfig {
        /** No sign-in handler is registered for any request code. */
        public UMSsoHandler getSsoHandler(int requestCode) {
            return null;
        }
    }
}
