package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import com.elrimex.elrimex.activity.AdviceListActivity;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.BizExperienceListActivity;
import com.elrimex.elrimex.activity.EventsActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.eventbus.HeightEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class WebOpenJavaScriptInterface {

    private BaseFragmentActivity mActivity;
    private Context mContext;
    private boolean isRefresh;//判断关闭view时，webView是否刷新
    /**
     * 页面携带的json字符串
     */
    private String stringValues;

    /**
     * 屏幕信息
     */
    public Screen screen;
    public TextView textView;

    //关闭view时执行的js代码
    private String goBackDoJs;

    /**
     * 跳转本地页面
     */
    @JavascriptInterface
    public void gotoLocalPage(String stringLocal) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringLocal);
        msg.what = 29;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void callWebPhone(String strjson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", strjson);
        msg.what = 28;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 活动JS打开日历
     *
     * @param stringJson 活动ID
     */
    @JavascriptInterface
    public void calendarEvent(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 30;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 关闭首页H5弹窗广告
     */
    @JavascriptInterface
    public void closeFloatWebView() {
        Message msg = new Message();
        msg.what = 31;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转到小区圈页的主题贴详情页
     */
    @JavascriptInterface
    public void goToLouCircle(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 51;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转到小区圈页的小区贴详情页
     */
    @JavascriptInterface
    public void goToLouCircleTopic(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 52;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 设置右上角按钮
     */
    @JavascriptInterface
    public void createRightButton(String _name, String _activity) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("name", _name);
        data.putString("activity", _activity);
        msg.what = 3;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 头顶右侧添加发现，分享，和扫一扫
     *
     * @param _type       0=扫一扫，1=分享，2=发现
     * @param _stringJson 分享参数
     * @param _rightBtnBg 右上角图片 URL 地址
     * @param _isRound    true=添加圆角 false=不添加圆角
     */
    @JavascriptInterface
    public void createRightIconButton(String _type, String _stringJson, String _rightBtnBg, String _isRound) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("type", _type);
        data.putString("stringJson", _stringJson);
        data.putString("rightBtnBg", _rightBtnBg);
        data.putString("isRound", _isRound);
        msg.what = 15;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 修改标题文字
     */
    @JavascriptInterface
    public void changeTitleBarText(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 48;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 记录返回时要执行的js，并关闭页面
     */
    @JavascriptInterface
    public void goBackWithAlert(String JsonStr) {
        if (JsonStr != null && JsonStr.length() != 0 && !"undefined".equals(JsonStr)) {
            goBackDoJs = JsonStr;
            closeView("false");
        }
    }

    /**
     * JS修改Video
     */
    @JavascriptInterface
    public void changeVideo(String strjson) {
        Message msg = new Message();
        msg.what = 38;
        msg.obj = strjson;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转首页底导
     */
    @JavascriptInterface
    public void gotoHomeBottomTab(String stringData) {
        Message msgObj = new Message();
        Bundle data = new Bundle();
        data.putString("json", stringData);
        msgObj.what = 25;
        msgObj.setData(data);
        mHandler.sendMessage(msgObj);
    }

    /**
     * js提供跳转到扫一扫
     */
    @JavascriptInterface
    public void gotoCapture(String strjson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", strjson);
        msg.what = 14;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 通用（中间显示）弹窗
     */
    @JavascriptInterface
    public void commonPopupView(String jsonString) {
        String modelUrl = "";
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject json = new JSONObject(jsonString);
                if (json.has("modelUrl")) {
                    modelUrl = json.getString("modelUrl");
                }
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("modelUrl", modelUrl);
        msg.what = 35;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void closeCommonAlert() {
        Message msg = new Message();
        msg.what = 36;
        mHandler.sendMessage(msg);
    }

    /**
     * 实名认证
     */
    @JavascriptInterface
    public void getRealverify(String jsonString) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", jsonString);
        msg.what = 59;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 微信绑定
     */
    @JavascriptInterface
    public void doWxBind() {
        Message msg = new Message();
        msg.what = 60;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void getDataCode(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 54;
        msg.setData(data);
        mHandler.sendMessage(msg);

    }

    /**
     * 调整手机左右滑动返回
     */
    @JavascriptInterface
    public void enableSwipeBack(boolean b) {
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).isCanDoBack(b);
        }
    }

    @JavascriptInterface
    public String getDMUrl() {
        return "";
    }

    /**
     * 跳转卖艾网页面
     */
    @JavascriptInterface
    public void gotoAdvice() {
        Message msg = new Message();
        msg.what = 8;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转卖艾记录页面
     */
    @JavascriptInterface
    public void gotoAdviceList() {
        if (isLogin()) {
            Intent intent = new Intent();
            intent.setClass(mContext, AdviceListActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 跳转首页boss栏目
     */
    @JavascriptInterface
    public void gotoChoiceClass() {
        Message msg = new Message();
        msg.what = 39;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转活动列表
     */
    @JavascriptInterface
    public void gotoActivity() {
        Intent intent = new Intent();
        intent.setClass(mActivity, EventsActivity.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void goToUserMedal(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("stringJson", stringJson);
        msg.what = 53;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转附近地图
     */
    @JavascriptInterface
    public void goToNearByMap(String param) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("param", param);
        msg.what = 43;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转到自媒体（掌柜）
     */
    @JavascriptInterface
    public void gotoBusinessCircle(String bid,
                                   String categoryId,
                                   String categoryParentId) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("bid", bid);
        data.putString("categoryId", categoryId);
        data.putString("categoryParentId", categoryParentId);
        msg.what = 66;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转商家体验列表，bid 和 tid 都有效时才跳转
     */
    @JavascriptInterface
    public void gotoBizExperienceList(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String tidStr = obj.getString("tid");
            String bidStr = obj.getString("bid");
            long bid;
            if (bidStr != null && bidStr.length() > 0) {
                bid = Long.parseLong(bidStr);
            } else {
                bid = 0;
            }
            long tid;
            if (tidStr != null && tidStr.length() > 0) {
                tid = Long.parseLong(tidStr);
            } else {
                tid = 0;
            }
            if (bid != 0 && tid != 0) {
                Intent intent = new Intent();
                intent.putExtra("bid", bid);
                intent.putExtra("tid", tid);
                intent.setClass(mActivity, BizExperienceListActivity.class);
                mActivity.startActivity(intent);
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 跳转关注（主线程执行）
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoAttention() {
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onGotoAttention(integer), LoggerUtil::error);
    }

    /**
     * 跳转收藏（主线程执行）
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoFav() {
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onGotoFav(integer), LoggerUtil::error);
    }

    /**
     * 跳转地图
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoMap(String data0) {

        if (TextUtils.isEmpty(data0)) {
            return;
        }
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onGotoMap(data0, integer), LoggerUtil::error);
    }

    /**
     * 跳转团购详情
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoGather(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onGotoGather(data, integer), LoggerUtil::error);
    }

    /**
     * 跳转微信小程序
     *
     * @param id   小程序原始ID
     * @param path 微信小程序端的路径
     */
    public void goToxcx(String id, String path, String name) {
        String contents = "即将进入微信打开" + name + "查看";
        ToastShow.show(mActivity, contents);
        String WeixinPayID = AppContent.WEIXIN_APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, WeixinPayID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * 打开微信小程序
     */
    @JavascriptInterface
    public void callMiniProgram(String jsonString) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("jsonString", jsonString);
        msg.what = 45;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 修改浮动网页的高度
     */
    @JavascriptInterface
    public String changeFloatWebViewHeight(String height) {
        EventBus.getDefault().post(new HeightEvent(height));
        return height;
    }

    /**
     * 跳转首页某个tab页面
     */
    @JavascriptInterface
    public void gotoHomeTab(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("json", stringJson);
        msg.what = 23;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 保存返回的金币数据（用户id_时间_金币数）
     */
    @JavascriptInterface
    public void dataReturn(String stringJson) {
        if (stringJson != null && stringJson.length() > 0) {
            try {
                JSONObject obj = new JSONObject(stringJson);
                if (obj.has("gold")) {
                    int num = obj.getInt("gold");
                    StringBuffer sb = new StringBuffer();
                    long id = LoginUser.getUserId();
                    sb.append(id).append("_").append(System.currentTimeMillis()).append("_").append(num);
                    SharedPreferences sFile = mActivity.getSharedPreferences("PrefsFile", 0);
                    SharedPreferences.Editor editFile = sFile.edit();
                    editFile.putString(String.valueOf(id) + "_time_num", sb.toString());
                    editFile.commit();
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    /**
     * 获取字符串json
     */
    @JavascriptInterface
    public String getHtmlJsonString() {
        return stringValues;
    }

    /**
     * 回到首页
     */
    @JavascriptInterface
    public void goToIndex() {
        Message msg = new Message();
        msg.what = 41;
        mHandler.sendMessage(msg);
    }

    /**
     * 获取当前webview的宽度
     */
    @JavascriptInterface
    public int getWebviewWidth() {
        screen = CommonUtil.getScreen(mContext);
        return screen.s_width;
    }

    /**
     * 加载粉丝
     */
    @JavascriptInterface
    public void goToFans() {
        Message msg = new Message();
        msg.what = 37;
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转其他页面（公共方法）
     *
     * @param _title      标题
     * @param _url        目标地址
     */
    @JavascriptInterface
    public void createWebPage(String _title, String _url, String _data, String _JsonString) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("title", _title);
        data.putString("url", _url);
        data.putString("data", _data);
        data.putString("params", _JsonString);
        msg.what = 2;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 获取json数据
     */
    @JavascriptInterface
    public String getConfigJsonData(String strConfigSourse) {
        String strData = "";
        String configSourse = strConfigSourse;
        String[] tempStr = configSourse.split("\\.");
        try {
            strData = mActivity.readFile("json.txt");
            if (!"".equals(strData)) {
                JSONObject tempJsonData = new JSONObject(strData);
                for (int i = 0; i < tempStr.length; i++) {
                    if (tempJsonData.has(tempStr[i])) {
                        strData = tempJsonData.getString(tempStr[i]);
                    }
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        return strData;
    }

    /**
     * 跳转版块
     */
    @JavascriptInterface
    public void gotoForum(String stringJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("json", stringJson);
        msg.what = 9;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 获取登录用户的id
     */
    @JavascriptInterface
    public String getAppUserId() {
        long uid = LoginUser.getUserId();
        if (uid != 0) {
            return String.valueOf(uid);
        }
        return "0";
    }

    /**
     * 跳转兴趣小组列表
     */
    @JavascriptInterface
    public void gotoInterestGroupList(String bidORother) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("bidORother", bidORother);
        msg.what = 10;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转聊天页面
     */
    @JavascriptInterface
    public void gotoChat(String uid, String strDataJson) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putString("uid", uid);
        data.putString("json", strDataJson);
        msg.what = 57;
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * 跳转获取金币任务
     */
    @JavascriptInterface
    public void gotoGoldTask() {
        Message msg = new Message();
        msg.what = 22;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public String getWxData() {
        String deviceId = "";
        if ("".equals(AppContent.getDeviceID())) {
            deviceId = CommonUtil.getDeviceid(mContext);
        } else {
            deviceId = AppContent.getDeviceID();
        }
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("wxLogin", "wx".equals(SpUtil.get("LOGINWAYTYPE")));
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        return json.toString();
    }

    /**
     * 获取设备名 系统版本
     */
    @SuppressLint("CheckResult")
    @JavascriptInterface
    public String getDeviceData() {
        String android_id = "";
        String system = android.os.Build.VERSION.RELEASE;
        String device = android.os.Build.BRAND;
        String operat = SpUtil.get("APPDATA_SIM");
        String gsm = NetworkUtil.getGsm(mActivity);
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("android_id", android_id);
        json.put("system", "android " + system);
        json.put("device", device);
        json.put("gsm", gsm);
        if (!TextUtils.isEmpty(operat)) {
            json.put("operator", operat);
        }
        return json.toString();
    }

    /**
     * 获取加密后的设备ID
     */
    @JavascriptInterface
    public String getDeviceID() {
        try {
            String deviceID = AppContent.getDeviceID();
            return new Encrypt().encrypt(deviceID);
        } catch (Exception e) {
            LoggerUtil.error(e);
            return "";
        }
    }

    /**
     * 获取客户端签名参数
     */
    @JavascriptInterface
    public String getClientkey() {
        JSONObject json = new JSONObject();
        try {
            long client_time = CommonUtil.compareTime();
            String client_secret = CommonUtil.MD5Low("YOUR_CLIENT_SECRET" + client_time);
            json.put("client_id", "YOUR_CLIENT_ID");
            json.put("client_secret", client_secret);
            json.put("access_token", LoginUser.getToken());
            json.put("current_time", client_time);
            json.put("sign", "1");
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
        return String.valueOf(json);
    }

    /**
     * 获取wap版本号
     */
    @JavascriptInterface
    public String getVersionName() {
        return CommonUtil.setWapVersion();
    }

    @JavascriptInterface
    public String getLocalCityName() {
        return AppContent.getCityName();
    }

    public String getGoBackDoJs() {
        return goBackDoJs;
    }

    /**
     * 关闭view
     *
     * @param needFresh true/false 是否需要刷新
     */
    @JavascriptInterface
    public void closeView(String needFresh) {
        if ("true".equals(needFresh)) {
            isRefresh = true;
        } else if ("false".equals(needFresh)) {
            isRefresh = false;
        }
        Message msg = new Message();
        msg.what = 5;
        mHandler.sendMessage(msg);
    }

    /**
     * 新消息，切换按钮，点击事件
     */
    @JavascriptInterface
    public void createTopSwitchBtn(String strjson) {
        Message msg = new Message();
        msg.what = 18;
        msg.obj = strjson;
        mHandler.sendMessage(msg);
    }

}
