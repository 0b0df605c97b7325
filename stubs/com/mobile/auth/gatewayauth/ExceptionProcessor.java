// Stand-in for the one-click number sign-in SDK (com.mobile.auth.gatewayauth): the carrier service is not here, so sign-in reports failure; logs errors the SDK's pieces catch.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class ExceptionProcessor {
    public static void processException(Throwable t) {
        Log.w("gatewayauth", "caught", t);
    }
}
