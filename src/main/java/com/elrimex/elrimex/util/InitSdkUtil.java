/*
 * Starts every third-party SDK the app uses, in one fixed order, from a single static entry point,
 * and records in two public flags whether the ad and statistics SDKs were started. The embedded
 * mini-program runtime is set up first; its event callback acts as a dispatcher that turns named
 * events from a mini program into replies, payments or screens launched inside that mini program's
 * task. Some steps depend on app state read at call time: the package check, the logged-in user,
 * the stored city and a preference flag.
 */
package com.elrimex.elrimex.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.beizi.ad.model.BeiZiLocation;
import com.beizi.fusion.BeiZiCustomController;
import com.beizi.fusion.BeiZis;
import com.igexin.sdk.PushManager;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.elrimex.elrimex.activity.ChatActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.activity.UniAppShareActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.UniAppEntity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

/**
 * Holds only static state and methods, so it is never instantiated; init is the one public path
 * that runs all steps apart from initUniApp, which is also public.
 */
public class InitSdkUtil {

    /**
     * Becomes true only after the ad SDK init call returns; it stays false for other packages or
     * when the OTHER_ADV preference is missing or equal to "false".
     */
    public static boolean adInit;

    /**
     * Set true once statistics collection has been started by initBaidu.
     */
    public static boolean isBaiduStatEnabled;

    /**
     * Runs each SDK setup in sequence on the calling thread; a step that throws outside its own
     * try block stops every later step, so the ad SDK comes last.
     */
    public static void init() {
        //初始化小程序
        initUniApp();
        //BUGLY
        initBugly(CommonUtil.isElrimexPackage() ? "YOUR_BUGLY_APP_ID" : "YOUR_BUGLY_TEMP_APP_ID");
        //友盟
        UMConfigure.init(App.instance, UMConfigure.DEVICE_TYPE_PHONE, "");
        //腾讯
        Tencent.setIsPermissionGranted(true);
        //预加载手机号
        preGetPhoneData();
        //注册推送服务
        PushManager.getInstance().initialize(App.instance.getApplicationContext());
        //百度
        initBaidu();
        //初始化广告（19楼）
        initAd();
    }

    private static void initAd() {
        // The ad SDK is set up only for the package that CommonUtil.isElrimexPackage recognises.
        if(!CommonUtil.isElrimexPackage()){
            //不是19楼直接return
            return;
        }

        //判定是否要初始化广告
        SharedPreferences sharedPreferences = App.instance.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // The default is "false", so a missing key counts the same as an explicit "false" and no
        // ad setup happens.
        String otherAdv = sharedPreferences.getString("OTHER_ADV", "false");
        if (TextUtils.equals("false", otherAdv)) {
            return;
        }

        //倍孜聚合广告
        BeiZis.init(App.instance, "YOUR_BEIZI_APP_ID", new BeiZiCustomController() {
            // The controller withholds location, GAID, phone state, Wi-Fi state and the app list,
            // and allows only OAID; the two getters supply no values of their own.
            @Override
            public boolean isCanUseLocation() {
                //允许SDK主动获取地理位置信息
                return false;
            }

            @Override
            public BeiZiLocation getLocation() {
                //传入地理位置参数给SDK
                return null;
            }

            @Override
            public boolean isCanUseGaid() {
                //允许SDK主动获取GAID信息
                return false;
            }

            @Override
            public boolean isCanUseOaid() {
                //允许SDK获取设备OAID信息
                return true;
            }

            @Override
            public String getDevOaid() {
                //传入OAID参数给SDK
                return null;
            }

            @Override
            public boolean isCanUsePhoneState() {
                //允许SDK主动获取设备信息
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                //允许SDK主动获取设备WiFi信息
                return false;
            }

            @Override
            public boolean isCanUseAppList() {
                //允许SDK主动获取设备上的应用列表信息
                return false;
            }
        });
        // The flag is set after BeiZis.init returns, so it only records that the call was made
        // without throwing.
        adInit = true;
    }

    /**
     * The app key depends on the package, and the channel comes from CommonUtil.getChannel, so
     * statistics are split by build channel.
     */
    private static void initBaidu() {
        //启动百度统计，带上渠道
        StatService.setAppKey(CommonUtil.isElrimexPackage()
                ? "YOUR_BAIDU_APP_KEY" : "YOUR_BAIDU_TEMP_APP_KEY");
        StatService.setAppChannel(App.instance.getApplicationContext(), CommonUtil.getChannel(App.instance), true);
        // Authorisation is set before start, so collection can begin as soon as it is started.
        StatService.setAuthorizedState(App.instance.getApplicationContext(), true);
        //启用自动采集
        StatService.start(App.instance);
        isBaiduStatEnabled = true;
    }

    /**
     * The user ID and city are read at init time, so a user who logs in later is not tagged by
     * this call.
     */
    private static void initBugly(String appID) {
        // 初始化Bugly SDK
        CrashReport.initCrashReport(App.instance, appID, false);
        // A failure while reading user or city data is only logged, so crash reporting, already
        // started on the line above, keeps running.
        try {
            // 设置用户ID，用于在Bugly中进行过滤
            if (LoginUser.getUserId() > 0) {
                // A user ID of 0 or below means no user is logged in, and no ID is attached.
                CrashReport.setUserId(LoginUser.getUserId() + "");
            }

            //设置城市
            if (CommonUtil.isNotEmpty(AppContent.getCityName())) {
                // 自定义KV数据，可在控制台根据KV信息对crash数据进行过滤
                CrashReport.putUserData(App.instance, "CityName", AppContent.getCityName());
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Registers three callbacks on the shared mini-program SDK instance: close, capsule menu click
     * and event. They all key on appId and share App.mUniMPCaches with the code that fills it.
     */
    public static void initUniApp() {
        /*================================初始化 UniMPSDK 相关===============================*/
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(true)
                .setEnableBackground(false)
                .build();
        // The result of initialisation is ignored; the callbacks below are registered whether or
        // not it succeeds.
        DCUniMPSDK.getInstance().initialize(App.instance, config, result -> {
        });

        //小程序关闭的时候走这个回调
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(appId -> {
            //清除缓存中的小程序
            App.mUniMPCaches.remove(appId);
        });

        //右上角Menu按钮事件
        DCUniMPSDK.getInstance().setCapsuleMenuButtonClickCallBack(appId -> {
            // Scans every cached entry rather than doing a lookup by key, so each entry whose
            // stored id matches receives the event.
            for (UniAppEntity uniAppEntity : App.mUniMPCaches.values()) {//通过appId过滤具体的小程序
                if (TextUtils.equals(appId, uniAppEntity.getUniAppId())) {
                    uniAppEntity.getUniMP().sendUniMPEvent("topRightClick", JSON.parse("1"));
                }
            }
        });

        //监听小程序发送过来的事件
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack((appId, event, data, callback) -> {
            // Each case handles one event name and answers through callback or by opening a screen
            // in the mini program's own task; unknown names are ignored.
            switch (event) {
                case "miniGetAccessToken"://小程序获取登录信息
                    try {
                        // The stored token text is parsed as JSON before being sent back; if
                        // parsing fails, callback is never invoked.
                        callback.invoke(JSON.parse(SpUtil.get("LOGIN_TOKEN")));
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case "miniGetAppUid"://小程序获取app的用户信息
                    try {
                        callback.invoke(String.valueOf(LoginUser.getUserId()));
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case "miniGetAppInfo"://小程序获取app信息
                    try {
                        // Replies with a JSON string, for example
                        // {"platform":"android","version":...}, with the version taken from
                        // Constant.CLIENT_VER.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("platform", "android");
                        jsonObject.put("version", Constant.CLIENT_VER);
                        callback.invoke(jsonObject.toString());
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case "edu-share":
                    try {
                        Intent shareIntent = new Intent(App.instance, UniAppShareActivity.class);
                        shareIntent.putExtra("data", data.toString());
                        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, shareIntent);
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case "HanddleTopRightClick":
                    // Opens the same share screen as edu-share, but without a try block around it.
                    Intent intent = new Intent(App.instance, UniAppShareActivity.class);
                    intent.putExtra("data", data.toString());
                    DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, intent);
                    break;
                case "miniOrderPay":
                    try {
                        JSONObject jsonObject = JSON.parseObject(data.toString());
                        // A missing "type" makes unboxing throw, and the exception is caught, so
                        // no payment starts.
                        int type = jsonObject.getInteger("type");
                        String payParams = jsonObject.getString("payParams");
                        if (TextUtils.isEmpty(payParams)) {
                            ToastShow.show(App.instance, "参数为空");
                            // Returns from the whole callback rather than breaking, after showing
                            // the user a toast.
                            return;
                        }
                        // For example, type 1 does nothing, and type 2 passes payParams and this
                        // mini program's appId to CommonUtil.wxPay.
                        if (type == 1) {
                            //type为1时不处理
                        } else {
                            //微信支付
                            CommonUtil.wxPay(payParams, appId);
                        }
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case "callMiniProgram":
                    try {
                        JSONObject jsonObject = JSON.parseObject(data.toString());
                        String appid = jsonObject.getString("id");
                        String subId = jsonObject.getString("name");
                        String path = jsonObject.getString("path");
                        // The arguments are passed as id, path, name, which differs from the order
                        // in which they were read.
                        CommonUtil.goToxcx(App.instance, appid, path, subId);
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case "gotoChat":
                    try {
                        JSONObject jsonObject = JSON.parseObject(data.toString());
                        String uid = jsonObject.getString("uid");
                        Intent chatIntent = new Intent();
                        chatIntent.setClass(App.instance, ChatActivity.class);
                        // A uid that is missing or not numeric throws here, the exception is
                        // caught, and no chat screen opens.
                        chatIntent.putExtra("toUid", Long.parseLong(uid));
                        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, chatIntent);
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case "toDetail":
                    try {
                        JSONObject jsonObject = JSON.parseObject(data.toString());
                        String tid = jsonObject.getString("tid");
                        String cname = jsonObject.getString("cityname");
                        String bidfid = jsonObject.getString("bid_fid");
                        String pid = jsonObject.getString("pid");
                        Intent detailIntent = new Intent();
                        detailIntent.setClass(App.instance, ThreadDetailActivity.class);
                        // The JSON key bid_fid is sent to the detail screen as "fid"; both ids
                        // must parse as long.
                        detailIntent.putExtra("fid", Long.parseLong(bidfid));
                        detailIntent.putExtra("tid", Long.parseLong(tid));
                        detailIntent.putExtra("cname", cname);
                        // The pid is added only when present and stays a string, unlike fid and
                        // tid.
                        if(!TextUtils.isEmpty(pid)) {
                            detailIntent.putExtra("pid",pid);
                        }
                        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, detailIntent);
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
                case "phoneCall":
                    try {
                        JSONObject jsonObject = JSON.parseObject(data.toString());
                        String tel = jsonObject.getString("telNum");
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, dialIntent);
                    } catch (Exception e) {
                        // 忽略异常
                    }
                    break;
            }
        });
        /*================================初始化 UniMPSDK 相关===============================*/
    }

    private static void preGetPhoneData() {
        // Prefetching runs only when no user is logged in (user ID 0).
        if (LoginUser.getUserId() != 0) {
            return;
        }
        try {
            // 提前获取手机号
            PhoneNumberAuthHelper phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(App.instance, null);
            // Both results are discarded; the call only warms up the auth helper with a 5000
            // timeout.
            phoneNumberAuthHelper.accelerateLoginPage(5000, new PreLoginResultListener() {
                @Override
                public void onTokenSuccess(final String vendor) {
                }

                @Override
                public void onTokenFailed(final String vendor, final String ret) {
                }
            });
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }
}
