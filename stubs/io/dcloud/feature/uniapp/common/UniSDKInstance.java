// Stand-in for the DCloud uniMP SDK (io.dcloud): the mini-program host is not here; the mini-program instance a module belongs to.
package io.dcloud.feature.uniapp.common;

import android.content.Context;

public class UniSDKInstance {
    private final Context mContext;
    private final String mBundleUrl;

    public UniSDKInstance(Context context, String bundleUrl) {
        mContext = context;
        mBundleUrl = bundleUrl;
    }

    public Context getContext() {
        return mContext;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }
}
