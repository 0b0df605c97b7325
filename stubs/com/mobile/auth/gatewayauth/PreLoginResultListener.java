// Stand-in for the one-click number sign-in SDK (com.mobile.auth.gatewayauth): the carrier service is not here, so sign-in reports failure; pre-fetch result callback.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
