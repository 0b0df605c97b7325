// Stand-in for the DCloud uniMP SDK (io.dcloud): the mini-program host is not here; host start-up settings.
package io.dcloud.feature.sdk;

public class DCSDKInitConfig {
    private boolean mCapsule = true;
    private boolean mEnableBackground;

    public boolean isCapsule() {
        return mCapsule;
    }

    public boolean isEnableBackground() {
        return mEnableBackground;
    }

    public static class Builder {
        private final DCSDKInitConfig mConfig = new DCSDKInitConfig();

        public Builder setCapsule(boolean capsule) {
            mConfig.mCapsule = capsule;
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            mConfig.mEnableBackground = enableBackground;
            return this;
        }

        public DCSDKInitConfig build() {
            return mConfig;
        }
    }
}
