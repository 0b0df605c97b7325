/*
 * Bridges JavaScript login calls from a uni-app page to a native middle-page activity and sends
 * that activity's result back to JavaScript. Each login method starts the activity for a result
 * under its own request code and stores the JS callback in the map under that same code. When the
 * result arrives, onActivityResult looks the callback up by request code, parses the "option"
 * string extra as JSON and invokes the callback with it. The map holds one callback per code, so a
 * second call before a result arrives replaces the first callback.
 */
package com.nornefen;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.HashMap;

public class UniAppModule extends UniModule {
    private static final String TAG = "SCL";
    /**
     * Request code for the plain login flow, also used as its key in the callback map; LOGIN_EDU
     * plays the same role for the access-token flow.
     */
    private static final int LOGIN_REQUEST = 100;
    private static final int LOGIN_EDU = 101;

    // 哈希表存放所有的UniCallback
    private final HashMap<Integer, UniJSCallback> map = new HashMap<>();

    @UniJSMethod(uiThread = false)
    public void login(com.alibaba.fastjson.JSONObject options, UniJSCallback callback) {
        // The activity is started only when the instance context is an Activity; otherwise the
        // callback is still stored but nothing here will trigger it.
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent();
            intent.setClassName(mUniSDKInstance.getContext(), "com.elrimex.elrimex.activity.UniAPPMiddlePage");
            intent.putExtra("type", "login");
            // Only the plain login flow passes the bundle URL to the middle page.
            intent.putExtra("bundleUrl", mUniSDKInstance.getBundleUrl());
            Activity activity = (Activity) mUniSDKInstance.getContext();
            activity.startActivityForResult(intent, LOGIN_REQUEST);
        }
        // 存放callback
        map.put(LOGIN_REQUEST, callback);
    }

    @UniJSMethod(uiThread = false)
    public void loginWithAccessToken(com.alibaba.fastjson.JSONObject options, UniJSCallback callback) {
        if (mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent();
            intent.setClassName(mUniSDKInstance.getContext(), "com.elrimex.elrimex.activity.UniAPPMiddlePage");
            intent.putExtra("type", "login_edu");
            Activity activity = (Activity) mUniSDKInstance.getContext();
            activity.startActivityForResult(intent, LOGIN_EDU);
        }
        // 存放callback
        map.put(LOGIN_EDU, callback);
    }

    /**
     * 回调处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with request codes this module never stored leave callback null, so every branch
        // below does nothing for them.
        UniJSCallback callback = null;
        if (map.containsKey(requestCode)) {
            callback = map.get(requestCode);
        }
        // With no result intent, the pending callback gets an empty string and its entry is
        // dropped.
        if (data == null) {
            if (callback != null) {
                callback.invoke("");
                map.remove(requestCode);
            }
        } else {
            if (requestCode == LOGIN_REQUEST) {
                if (callback != null) {
                    // The "option" extra is passed to the parser as is in this branch, whereas the
                    // LOGIN_EDU branch first turns a missing or empty value into "".
                    String options = data.getStringExtra("option");
                    try {
                        JSONObject jsonObject = JSON.parseObject(options);
                        // 回调JS
                        callback.invoke(jsonObject);
                        // The entry is removed only after a successful invoke, so if parsing
                        // throws, the callback stays in the map.
                        map.remove(requestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (requestCode == LOGIN_EDU) {
                if (callback != null) {
                    String options = data.getStringExtra("option");
                    if (TextUtils.isEmpty(options)) {
                        options = "";
                    }
                    try {
                        JSONObject jsonObject = JSON.parseObject(options);
                        // 回调JS
                        callback.invoke(jsonObject);
                        map.remove(requestCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

}
