// Stand-in for the one-click number sign-in SDK (com.mobile.auth.gatewayauth): the carrier service is not here, so sign-in reports failure; the handler type held by the SDK's responses.
package com.mobile.auth.gatewayauth.manager.a;

public interface a_2 {
}
