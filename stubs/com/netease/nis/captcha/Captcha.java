// Stand-in for NetEase captcha (com.netease.nis.captcha): the captcha service is not here, so a check reports an error and closes unverified; validate() answers onError and then onClose(USER_CLOSE).
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration mConfiguration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public void validate() {
        final CaptchaConfiguration configuration = mConfiguration;
        if (configuration == null || configuration.listener == null) {
            return;
        }
        mHandler.post(() -> {
            configuration.listener.onError(-1, "captcha service not available");
            configuration.listener.onClose(CloseType.USER_CLOSE);
        });
    }
}
