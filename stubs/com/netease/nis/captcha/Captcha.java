// Stand-in for NetEase captcha (com.netease.nis.captcha): the captcha service is not here, so a check shows no puzzle and passes; validate() answers onValidate with a token made from the captcha id and then onClose(VERIFY_SUCCESS_CLOSE).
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
            configuration.listener.onValidate("true", configuration.captchaId + ":" + System.nanoTime(), "");
            configuration.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }
}
