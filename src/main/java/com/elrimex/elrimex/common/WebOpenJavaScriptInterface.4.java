package com.elrimex.elrimex.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MyDiamondActivity;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CleanPushTokenRequestData;
import com.elrimex.elrimex.communication.data.CleanPushTokenResponseData;
import com.elrimex.elrimex.communication.data.InteractionToUI;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.WxLoginEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class WebOpenJavaScriptInterface {

    public TextView textView;
    private String mUrl;
    private String stringValues;
    private boolean norool;
    private InteractionToUI interactionToUI;
    private Context mContext;
    private BaseFragmentActivity mActivity;
    private String statisticsOfAnyMessage;

    public static boolean isWXLogin = false;

    @JavascriptInterface
    public void jumpHtmlFile(String _title, String _JumpFileName,
                             String _JsonString) {
        boolean ts = true;
        if (_JsonString != null && _JsonString.length() > 0
                && !"undefined".equals(_JsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(_JsonString);
                if (jsonObject.has("isLogin")) {// 是否需要登录
                    ts = jsonObject.getBoolean("isLogin");
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
        }

        if (ts && !isLogin()) {
            return;
        }
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("title", _title);
        bundle.putString("fileName", _JumpFileName);
        bundle.putString("params", _JsonString);
        msg.what = 2;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void onBackHome() {
        Message msg = new Message();
        msg.what = 6;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoSearch() {
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> showSearch(integer), LoggerUtil::error);
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoTopList(String param) {
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // a null result ends the stream in the error handler
        Observable.just(param).subscribeOn(Schedulers.io()).map(s -> {
            JSONObject jsonObject = new JSONObject(s);
            String[] topInfo = {jsonObject.getString("topId"), jsonObject.getString("cityName")};
            if (!CommonUtil.isEmpty(topInfo[0]) && !CommonUtil.isEmpty(topInfo[1])) {
                return topInfo;
            }
            return null;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(topInfo -> showTopList(topInfo), LoggerUtil::error);
    }

    @JavascriptInterface
    public void gotoTagList(String _stringJson) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("stringJson", _stringJson);
        msg.what = 58;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void gotoUser(String suid) {
        long userId = 0;
        if (suid != null && !"".equals(suid)) {
            userId = Long.parseLong(suid);
        }
        if (userId != 0) {
            final long id = userId;
            mHandler.post(() -> showUser(id));
        }
    }

    @JavascriptInterface
    public void gotoUserForJson(String json) {
        String suid = "";
        String domain = "";
        long auserId = 0;
        String url = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("url")
                    && !TextUtils.isEmpty(jsonObject.getString("url"))) {
                url = jsonObject.getString("url");
                try {
                    String str2 = url.substring(30, url.length());
                    String Json = Encrypt.decryptDES(str2, "YOUR_KEY");
                    JSONObject jsonObject2 = new JSONObject(Json);
                    suid = jsonObject2.getString("uid");
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            } else {
                String userIdstr = jsonObject.getString("uid");
                if (userIdstr != null && userIdstr.length() > 0) {
                    auserId = Long.parseLong(userIdstr);
                }

                if (jsonObject.has("domain")) {
                    domain = jsonObject.getString("domain");
                    if (domain != null && domain.length() > 0) {
                        domain = CommonUtil.getDominToCity(mContext, domain);
                    }
                }
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }

        final String mUrl = url;
        final String mAuid = suid;
        final long mAuId = auserId;
        final String mDomain = domain;

        if (!TextUtils.isEmpty(suid)) {
            mHandler.post(() -> showUserForJson(mAuid, mDomain));
        } else {
            mHandler.post(() -> showUserForJsonWithUid(mUrl, mAuid, mAuId, mDomain));
        }

    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoOldVC() {
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> showOldVC(integer), LoggerUtil::error);
    }

    @JavascriptInterface
    public void gotoPrivateLetter(String _uid, String json) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("uid", _uid);
        bundle.putString("json", json);
        msg.what = 26;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void gotoPostThread(String json) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        msg.what = 16;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void gotoNovel() {
        Message msg = new Message();
        msg.what = 21;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void openOnLineUniApp(String data) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        msg.what = 65;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void openLocalUniApp(String data) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        msg.what = 64;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void saveImage(String url) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        msg.what = 62;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void linkAnalysis(String url) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        msg.what = 56;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void playSystemVideo(String stringJson) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("stringJson", stringJson);
        msg.what = 50;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void modifyHisInfo() {
        Message msg = new Message();
        msg.what = 40;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void normalInJump(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public boolean isLogin() {
        long suserId = LoginUser.getUserId();
        if (suserId == 0) {
            Intent i = new Intent();
            i.setClass(mContext, LoginActivity.class);
            i.putExtra("flag",1);
            (mActivity).startActivityForResult(i, 10);
            return false;
        }
        return true;
    }

    @JavascriptInterface
    public void gotoNearbyHome(String json) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("jsonString", json);
        msg.what = 44;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void gotoRenZhen(String _stringJson) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("stringJson", _stringJson);
        msg.what = 17;
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void isNightMode(boolean isNightMode) {
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).setDayOrNightUI(isNightMode);
        }
    }

    @JavascriptInterface
    public void hideTitleBarUnderLine(boolean hide) {
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).hideTitleBarUnderLine(hide);
        }
    }

    @JavascriptInterface
    public void hideTitleBar() {
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).isHideTitleBar(true);
        }
    }

    @JavascriptInterface
    public void lifeMuseumNoRefersh() {
        if (mContext != null && String.valueOf(mContext.getClass()).contains("LifeMuseumThreadActivity")) {
            ((LifeMuseumThreadActivity) mContext).isHasRefresh = false;
        }
    }

    @JavascriptInterface
    public void setBackMethod(String str) {
        if (!TextUtils.isEmpty(str)) {
            ((LifeMuseumThreadActivity) mContext).setLoveBackData(str);
        }
    }

    public class CleanPushTokenTask extends
            AsyncTask<Void, Void, CleanPushTokenResponseData> {

        @Override
        protected CleanPushTokenResponseData doInBackground(Void... voids) {
            CleanPushTokenRequestData cleanPushTokenRequestData = new CleanPushTokenRequestData();
            ApiAccessor apiAccessor = new ApiAccessor(getContext(WebOpenJavaScriptInterface.this));
            CleanPushTokenResponseData cleanPushTokenResponseData = (CleanPushTokenResponseData)
                    apiAccessor.execute(cleanPushTokenRequestData);

            return cleanPushTokenResponseData;
        }

        @Override
        protected void onPostExecute(CleanPushTokenResponseData cleanPushTokenResponseData) {

            callExitApp(WebOpenJavaScriptInterface.this);
        }
    }

    @JavascriptInterface
    public void pushToWXLogin() {
        if (!"wx".equals(SpUtil.get("LOGINWAYTYPE"))) {
            if ("".equals(LoginUser.getToken()) && LoginUser.getUserId() == 0) {
                Message msg = new Message();
                msg.what = 32;
                mHandler.sendMessage(msg);
                return;
            }
            if (!TextUtils.isEmpty(LoginUser.getToken())) {
                new CleanPushTokenTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                return;
            }
            exitApp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent event) {
        if (event.getFlag() == 0 && isWXLogin) {
            isWXLogin = false;
            new LoginPrestigeTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    @JavascriptInterface
    public void openGetRequest(String requestUrl, String callBack, String callbackObjectParameters) {
        boolean needLogin = true;
        if (callbackObjectParameters != null && callbackObjectParameters.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(callbackObjectParameters);
                if (jsonObject.has("islogin")) {
                    needLogin = jsonObject.getBoolean("islogin");
                }
                if (jsonObject.has("ttname")) {
                    String ttname = jsonObject.getString("ttname");
                    if (ttname != null && ttname.length() > 0) {
                        setStatistics(ttname);
                    }
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
        }
        if (needLogin) {
            if (isLogin()) {
                new OpenRequestTask(requestUrl, "", callBack, 2, callbackObjectParameters)
                        .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        } else {
            new OpenRequestTask(requestUrl, "", callBack, 2, callbackObjectParameters)
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    @JavascriptInterface
    public void openPostRequest(String requestUrl, String parameters, String callBack, String callbackObjectParameters) {
        boolean needLogin = true;
        if (callbackObjectParameters != null && callbackObjectParameters.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(callbackObjectParameters);
                if (jsonObject.has("islogin")) {
                    needLogin = jsonObject.getBoolean("islogin");
                }
                if (jsonObject.has("ttname")) {
                    String ttname = jsonObject.getString("ttname");
                    if (ttname != null && ttname.length() > 0) {
                        setStatistics(ttname);
                    }
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
        }
        if (needLogin) {
            if (isLogin()) {
                new OpenRequestTask(requestUrl, parameters, callBack, 1, callbackObjectParameters)
                        .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        } else {
            new OpenRequestTask(requestUrl, parameters, callBack, 1, callbackObjectParameters)
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    public void gotoRenzhen() {
        Intent renzhenIntent = new Intent();
        renzhenIntent.setClass(mActivity, LoginActivity.class);
        renzhenIntent.putExtra("renzhen", "renzhen");
        renzhenIntent.putExtra("fromAddress", "返回");
        mActivity.startActivityForResult(renzhenIntent, 110);
    }

    public void loadImage(String picUrl, ImageView img, int resId) {
        if (mActivity.isDestroyed()) {
            return;
        }
        Glide.with(App.instance).load(picUrl)
                .placeholder(R.drawable.default_img_wide)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img);
    }

    public void setStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, true);
    }

    public WebOpenJavaScriptInterface setStatisticsOfAnyMessage(String param) {
        statisticsOfAnyMessage = param;
        return this;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public void setStringValues(String stringValues) {
        this.stringValues = stringValues;
    }

    private boolean isAdv;

    public void setAdv(boolean isAdv) {
        this.isAdv = isAdv;
    }
    public void setContext(Context context) {
        mContext = context;
        mActivity = (BaseFragmentActivity) context;
    }

    private String fromapp;
    @JavascriptInterface
    public void setFromapp(String fromapp) {
        this.fromapp = fromapp;
    }

    public void setNorool(boolean norool) {
        this.norool = norool;
    }
    public boolean isNorool() {
        return norool;
    }

    public void setInteractionToUI(InteractionToUI interactionToUI) {
        this.interactionToUI = interactionToUI;
    }

    private boolean isFinish;
    @JavascriptInterface
    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    @JavascriptInterface
    public void onBackMyOrder(){
        Message msg = new Message();
        msg.what = 13;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoRecord(){
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> showRecord(integer), LoggerUtil::error);
    }

    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void gotoMyPost(){
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> showMyPost(integer), LoggerUtil::error);
    }

    @JavascriptInterface
    public void gotoMyDiamond(){
        if(isLogin()){
            Intent gotoDiamondIntent = new Intent(mContext,MyDiamondActivity.class);
            mContext.startActivity(gotoDiamondIntent);
        }
    }
}
