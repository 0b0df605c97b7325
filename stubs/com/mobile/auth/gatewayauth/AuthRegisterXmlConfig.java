// Stand-in for the one-click number sign-in SDK (com.mobile.auth.gatewayauth): the carrier service is not here, so sign-in reports failure; a custom layout for the sign-in page (kept; the page is never shown).
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    private int mLayoutId;
    private AbstractPnsViewDelegate mDelegate;

    public int getLayoutId() {
        return mLayoutId;
    }

    public AbstractPnsViewDelegate getDelegate() {
        return mDelegate;
    }

    public static class Builder {
        private final AuthRegisterXmlConfig mConfig = new AuthRegisterXmlConfig();

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            mConfig.mLayoutId = layoutId;
            mConfig.mDelegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return mConfig;
        }
    }
}
