// Stand-in for the DCloud uniMP SDK (io.dcloud): the mini-program host is not here; no mini-program is installed, releasing a package fails and opening one throws.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import io.dcloud.feature.sdk.Interface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleMenuButtontCallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    static final String NOT_AVAILABLE = "mini-program host not available";

    private IUniMPOnCloseCallBack mCloseCallBack;
    private IDCUniMPOnCapsuleMenuButtontCallBack mMenuCallBack;
    private IOnUniMPEventCallBack mEventCallBack;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /** The host cannot start here: the callback hears false. */
    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        if (callback != null) {
            callback.onInitFinished(false);
        }
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        mCloseCallBack = callBack;
    }

    public void setCapsuleMenuButtonClickCallBack(IDCUniMPOnCapsuleMenuButtontCallBack callBack) {
        mMenuCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        mEventCallBack = callBack;
    }

    public boolean isExistsApp(String appId) {
        return false;
    }

    public JSONObject getAppVersionInfo(String appId) {
        return null;
    }

    /** Releasing a package always fails (code -1, with the reason as data). */
    public void releaseWgtToRunPathFromePath(String appId, String wgtPath, ICallBack callBack) {
        if (callBack != null) {
            callBack.onCallBack(-1, NOT_AVAILABLE);
        }
    }

    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        throw new Exception(NOT_AVAILABLE);
    }

    public boolean startActivityForUniMPTask(String appId, Intent intent) {
        return false;
    }
}
