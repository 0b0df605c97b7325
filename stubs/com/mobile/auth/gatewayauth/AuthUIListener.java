// Stand-in for the one-click number sign-in SDK (com.mobile.auth.gatewayauth): the carrier service is not here, so sign-in reports failure; clicks on the SDK's sign-in page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIListener {
    void onClick(String code, Context context, String jsonString);
}
