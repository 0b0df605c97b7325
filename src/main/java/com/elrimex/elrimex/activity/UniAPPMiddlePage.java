/*
 * Intermediate screen that a uni mini-program opens to get login results. The "type" extra picks
 * the flow: "login_edu" returns the stored login token, and "login" fetches an auth code for the
 * mini-program matched from bundleUrl. When no user is logged in, LoginActivity runs first and
 * onActivityResult resumes the same flow. Both flows end by setting result code 100 with an
 * "option" extra and finishing.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.UniAppEntity;
import com.elrimex.elrimex.task.GetThirdAppUserAuthCodeTask;
import com.elrimex.elrimex.util.ActivityHook;
import com.elrimex.elrimex.util.LoggerUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Set;

/**
 * Uniclient跳转登录中转页~~
 */
public class UniAPPMiddlePage extends BaseFragmentActivity {
    private String type;
    private String bundleUrl;

    /**
     * Builds a JSON object with code, success and errMsg. success is true only for a non-empty
     * code. errMsg tells a missing token, meaning login failed, apart from a failed code request.
     */
    private void loginBack(String code){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code",code);
        jsonObject.put("success", !TextUtils.isEmpty(code));
        jsonObject.put("errMsg", TextUtils.isEmpty(code)?(TextUtils.isEmpty(LoginUser.getToken()) ?"登录未成功" : "请求code失败") : "");
        Intent resultIntent = new Intent();// 创建Intent对象
        resultIntent .putExtra("option", jsonObject.toString());// 将字符串添加到Intent对象中
        setResult(100,resultIntent);// 设置结果码为100，并将Intent对象传递给父Activity或调用者
        finish();// 结束当前Activity
    }

    private void eduLoginBack() {
        // The token comes from preferences and is returned even when it is empty, for example
        // after a cancelled login.
        String token = SpUtil.get("LOGIN_TOKEN");
        Intent resultIntent = new Intent();// 创建Intent对象
        resultIntent .putExtra("option", token);// 将字符串添加到Intent对象中
        setResult(100,resultIntent);// 设置结果码为100，并将Intent对象传递给父Activity
        finish();// 结束当前Activity
    }

    private void getThirdAppId() {
        // bundleUrl is set only in the "login" flow.
        if(TextUtils.isEmpty(LoginUser.getToken()) || TextUtils.isEmpty(bundleUrl)){
            loginBack(null);
            return;
        }
        // The first cache key found in bundleUrl decides the app id. If its entry is null, the
        // loop still stops, the id stays empty and failure is reported.
        Set<String> stringSet = App.mUniMPCaches.keySet();
        String uniAppId = "";
        for (String str:stringSet) {
            if(bundleUrl.contains(str)){
                UniAppEntity entity = App.mUniMPCaches.get(str);
                if(entity != null){
                    uniAppId = entity.getAppId();
                }
                break;
            }
        }
        if(TextUtils.isEmpty(uniAppId)){
            loginBack(null);
            return;
        }
        // The result is handled on the main thread and the subscription is disposed on ON_DESTROY,
        // so no result is set after the screen is destroyed.
        new GetThirdAppUserAuthCodeTask().getData(uniAppId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                        this,Lifecycle.Event.ON_DESTROY
                ))).subscribe(h->{
                    JSONObject data = JSON.parseObject(h.getAllData());
                    // A body without "code", a body that parses to null and a request error all
                    // report failure through loginBack(null).
                    if(data != null && data.containsKey("code")){
                        loginBack(data.getString("code"));
                    }else {
                        loginBack(null);
                    }
                },e -> loginBack(null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flow resumes whatever requestCode and resultCode are; getThirdAppId decides success
        // by checking the token.
        if("login".equals(type)){
            //判断是否登录成功
            getThirdAppId();
        }else if("login_edu".equals(type)){
            eduLoginBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = null;
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        // With no type, or a type that matches neither case, the screen stays open without setting
        // a result.
        if(type == null){
            return;
        }
        switch (type){
            case "login_edu":
                // A user id of 0 means nobody is logged in. Login is started with request code 118
                // and comes back through onActivityResult.
                if(LoginUser.getUserId() == 0L){
                    //进行登录操作
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("isFromUniApp",true);
                    startActivityForResult(intent,118);
                    overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out);
                }else {
                    eduLoginBack();
                }
                break;
            case "login"://特定三方小程序授权
                bundleUrl = getIntent().getStringExtra("bundleUrl");
                if(LoginUser.getUserId() == 0L){
                    //进行登录操作
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("isFromUniApp",true);
                    startActivityForResult(intent,118);
                    overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out);
                }else {
                    getThirdAppId();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // After destruction, App.mTopActivity is pointed at the last entry of
            // App.mActivityList when that entry is an AppCompatActivity. Any exception is logged,
            // not rethrown.
            if (!App.mActivityList.isEmpty() && App.mActivityList.get(App.mActivityList.size() - 1) instanceof AppCompatActivity)
                App.mTopActivity = (AppCompatActivity) App.mActivityList.get(App.mActivityList.size() -1);
        }catch (Exception e){
            LoggerUtil.error(e);
        }
    }
}
