// Stand-in for the one-click number sign-in SDK (com.mobile.auth.gatewayauth): the carrier service is not here, so sign-in reports failure; the sign-in page's look (kept; the page is never shown).
package com.mobile.auth.gatewayauth;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each builder setter only stores its value in one map, under the setter's name without "set";
 * two-argument setters store a two-element Object[]. get(name) is the only way to read a value
 * back and gives null for an option never set. The library's config instead has a typed getter for
 * each option.
 */
public class AuthUIConfig {
    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public Object get(String name) {
        return mValues.get(name);
    }

    public static class Builder {
        private final AuthUIConfig mConfig = new AuthUIConfig();

        public Builder setNavText(String value) {
            mConfig.mValues.put("NavText", value);
            return this;
        }

        public Builder setNavColor(int value) {
            mConfig.mValues.put("NavColor", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            mConfig.mValues.put("NavReturnImgPath", value);
            return this;
        }

        public Builder setWebNavReturnImgPath(String value) {
            mConfig.mValues.put("WebNavReturnImgPath", value);
            return this;
        }

        public Builder setNavReturnImgHeight(int value) {
            mConfig.mValues.put("NavReturnImgHeight", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            mConfig.mValues.put("LightColor", value);
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            mConfig.mValues.put("StatusBarHidden", value);
            return this;
        }

        public Builder setSloganText(String value) {
            mConfig.mValues.put("SloganText", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            mConfig.mValues.put("SloganTextSize", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            mConfig.mValues.put("SloganOffsetY", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            mConfig.mValues.put("SloganTextColor", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            mConfig.mValues.put("NumberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            mConfig.mValues.put("NumberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            mConfig.mValues.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            mConfig.mValues.put("SwitchAccText", value);
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            mConfig.mValues.put("SwitchOffsetY", value);
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            mConfig.mValues.put("SwitchAccTextColor", value);
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            mConfig.mValues.put("SwitchAccTextSize", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            mConfig.mValues.put("LogBtnText", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            mConfig.mValues.put("LogBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            mConfig.mValues.put("LogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            mConfig.mValues.put("LogBtnBackgroundPath", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            mConfig.mValues.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            mConfig.mValues.put("CheckboxHidden", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            mConfig.mValues.put("UncheckedImgPath", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            mConfig.mValues.put("CheckedImgPath", value);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            mConfig.mValues.put("LogBtnToastHidden", value);
            return this;
        }

        public Builder setProtocolLayoutGravity(int value) {
            mConfig.mValues.put("ProtocolLayoutGravity", value);
            return this;
        }

        public Builder setProtocolGravity(int value) {
            mConfig.mValues.put("ProtocolGravity", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            mConfig.mValues.put("PrivacyState", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            mConfig.mValues.put("PrivacyTextSize", value);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            mConfig.mValues.put("PrivacyOffsetY_B", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            mConfig.mValues.put("PrivacyBefore", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            mConfig.mValues.put("VendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            mConfig.mValues.put("VendorPrivacySuffix", value);
            return this;
        }

        public Builder setWebNavColor(int value) {
            mConfig.mValues.put("WebNavColor", value);
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            mConfig.mValues.put("WebNavTextColor", value);
            return this;
        }

        public Builder setWebNavTextSize(int value) {
            mConfig.mValues.put("WebNavTextSize", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            mConfig.mValues.put("ScreenOrientation", value);
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            mConfig.mValues.put("AppPrivacyOne", new Object[]{first, second});
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            mConfig.mValues.put("AppPrivacyTwo", new Object[]{first, second});
            return this;
        }

        public Builder setAppPrivacyColor(int first, int second) {
            mConfig.mValues.put("AppPrivacyColor", new Object[]{first, second});
            return this;
        }

        public Builder setAuthPageActIn(String first, String second) {
            mConfig.mValues.put("AuthPageActIn", new Object[]{first, second});
            return this;
        }

        public Builder setAuthPageActOut(String first, String second) {
            mConfig.mValues.put("AuthPageActOut", new Object[]{first, second});
            return this;
        }

        public AuthUIConfig create() {
            return mConfig;
        }
    }
}
