// Stand-in for NetEase captcha (com.netease.nis.captcha): the captcha service is not here, so a check shows no puzzle and passes; captcha settings.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    final Context context;
    final String captchaId;
    final long timeout;
    final CaptchaListener listener;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.mCaptchaId;
        this.timeout = builder.mTimeout;
        this.listener = builder.mListener;
    }

    public static class Builder {
        private String mCaptchaId;
        private long mTimeout = 10000;
        private CaptchaListener mListener;

        public Builder captchaId(String captchaId) {
            mCaptchaId = captchaId;
            return this;
        }

        public Builder timeout(long timeout) {
            mTimeout = timeout;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            mListener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
