// Stand-in for the one-click number sign-in SDK (com.mobile.auth.gatewayauth): the carrier service is not here, so sign-in reports failure; every token request answers onTokenFailed, so the app keeps to its other sign-in ways.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    /** The TokenRet JSON every request gets: no carrier service can be reached. */
    static final String FAILED_RET = "{\"code\":\"600011\",\"msg\":\"number authentication service not available\"}";

    private static PhoneNumberAuthHelper sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener mListener;
    private AuthUIConfig mUIConfig;
    private AuthRegisterXmlConfig mXmlConfig;
    private AuthUIListener mUIListener;
    private String mSecret;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        if (listener != null) {
            sInstance.mListener = listener;
        }
        return sInstance;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public void setAuthSDKInfo(String secret) {
        mSecret = secret;
    }

    /** The environment is never available: the listener gets a failure. */
    public void checkEnvAvailable(int type) {
        fail();
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        if (listener != null) {
            mHandler.post(() -> listener.onTokenFailed("", FAILED_RET));
        }
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    private void fail() {
        final TokenResultListener listener = mListener;
        if (listener != null) {
            mHandler.post(() -> listener.onTokenFailed(FAILED_RET));
        }
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        mXmlConfig = config;
    }

    public void setUIClickListener(AuthUIListener listener) {
        mUIListener = listener;
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
