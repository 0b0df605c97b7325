// Stand-in for the one-click number sign-in SDK (com.mobile.auth.gatewayauth): the carrier service is not here, so sign-in reports failure; a configuration rule holder.
package com.mobile.auth.gatewayauth.model;

public class ConfigRule {
}
