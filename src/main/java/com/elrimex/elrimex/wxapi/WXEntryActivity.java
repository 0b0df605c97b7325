/*
 * Receives WeChat SDK callbacks for two kinds of request: login authorizations and shares. Static
 * isWXLogin flags held by login screens, the web bridge and a ViewModel companion mark which login
 * flow is waiting. onResp reads them to decide which holder gets the returned auth code; with no
 * flag set it treats the response as a share, recording the day, requesting coins and posting
 * PosterEvent. Non-success responses clear every flag and pick a toast. onReq passes messages
 * opened from WeChat to goToShowMsg, which routes by a JSON type field.
 */
package com.elrimex.elrimex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.GuideActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.activity.RenzhenActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.viewModel.WxBindFailViewModel;
import com.elrimex.elrimex.model.eventbus.PosterEvent;
import com.elrimex.elrimex.model.eventbus.WxLoginEvent;
import com.elrimex.elrimex.task.GetCoinTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    /**
     * The same id is used both to create the API instance and to register it in onCreate.
     */
    public static final String APP_ID = AppContent.WEIXIN_APP_ID;

    /**
     * 记录分享成功
     */
    private void record() {
        long uId = LoginUser.getUserId();
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        // String.valueOf forces string concatenation; without it year + month would be added as
        // ints. Month is made 1-based and nothing is zero-padded, so the result is the year, month
        // and day digits run together.
        String today = year + String.valueOf(month) + day;
        SharedPreferences sp = getSharedPreferences("PrefsFile", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // One entry per user id, overwritten by each recorded share; the value repeats the id
        // before the day string.
        editor.putString(uId + "_time_fenxiang", uId + "_" + today);
        editor.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        if (OtherWayLoginActivity.isWXLogin) {
            // Only when OtherWayLoginActivity.isWXLogin is set does this activity create its own
            // API instance and dispatch the intent to onReq and onResp; the true argument asks the
            // SDK to check the app signature.
            IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID, true);
            // 将应用的appId注册到微信
            api.registerApp(APP_ID);
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

        // Only show-message requests are acted on; other request types are ignored here.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResp(BaseResp resp) {

        // Holds a string resource id for the toast; 0 means no toast is shown.
        int result = 0;

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Any raised flag marks this response as an auth result, and the casts to
                // SendAuth.Resp below rely on that. Flags keep their values on success; only the
                // failure branches clear them.
                if (OtherWayLoginActivity.isWXLogin || LoginActivity.isWXLogin ||
                        GuideActivity.isWXLogin || RenzhenActivity.isWXLogin
                        || WxBindFailViewModel.Companion.isWXLogin()
                        || WebOpenJavaScriptInterface.isWXLogin
                        || WebOpenJavaScriptInterface.isHbWXLogin) {
                    // Web bridge flags are tested first, so they win when several flags are set.
                    // The code goes to WebOpenJavaScriptInterface.mWXcode, and the event value, 0
                    // for isWXLogin and 2 for isHbWXLogin, distinguishes the two flows.
                    if (WebOpenJavaScriptInterface.isWXLogin) {
                        WebOpenJavaScriptInterface.mWXcode = ((SendAuth.Resp) resp).code;
                        EventBus.getDefault().post(new WxLoginEvent(0));
                        finish();
                    } else if (WebOpenJavaScriptInterface.isHbWXLogin) {
                        WebOpenJavaScriptInterface.mWXcode = ((SendAuth.Resp) resp).code;
                        EventBus.getDefault().post(new WxLoginEvent(2));
                        finish();
                    } else {
                        // Screen flows are checked in this fixed order, and the first set flag
                        // receives the code in its own static field or in the ViewModel companion.
                        if (OtherWayLoginActivity.isWXLogin) {
                            OtherWayLoginActivity.mWXcode = ((SendAuth.Resp) resp).code;
                            finish();
                        } else if (LoginActivity.isWXLogin) {
                            LoginActivity.mWXcode = ((SendAuth.Resp) resp).code;
                            finish();
                        } else if (GuideActivity.isWXLogin) {
                            GuideActivity.mWXcode = ((SendAuth.Resp) resp).code;
                            finish();
                        } else if (RenzhenActivity.isWXLogin) {
                            RenzhenActivity.mWXcode = ((SendAuth.Resp) resp).code;
                            finish();
                        } else if (WxBindFailViewModel.Companion.isWXLogin()) {
                            WxBindFailViewModel.Companion.setCode(((SendAuth.Resp) resp).code);
                            finish();
                        } else {
                            record();
                            if (!TextUtils.isEmpty(LoginUser.getToken())) {
                                new GetCoinTask(AppContent.wxShareTid).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[]{});
                            }
                            EventBus.getDefault().post(new PosterEvent("success"));
                            result = R.string.errcode_ok;
                        }
                    }
                } else {
                    // With no login flow waiting, this is a share result: record the day, request
                    // coins for AppContent.wxShareTid only when a token exists, and post a success
                    // PosterEvent.
                    record();
                    if (!TextUtils.isEmpty(LoginUser.getToken())) {
                        new GetCoinTask(AppContent.wxShareTid).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[]{});
                    }
                    EventBus.getDefault().post(new PosterEvent("success"));
                    result = R.string.errcode_ok;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Cancelling in the Hb, Renzhen or bind-fail flows shows no toast; the other login
                // flows get errcode_cancel and shares get errcodecancel.
                if (!WebOpenJavaScriptInterface.isHbWXLogin && !RenzhenActivity.isWXLogin && !WxBindFailViewModel.Companion.isWXLogin()) {
                    if (OtherWayLoginActivity.isWXLogin || LoginActivity.isWXLogin || GuideActivity.isWXLogin || WebOpenJavaScriptInterface.isWXLogin) {
                        result = R.string.errcode_cancel;
                    } else {
                        result = R.string.errcodecancel;
                    }
                }
                // Every flag is cleared so a later response is not routed to a flow that is no
                // longer waiting.
                OtherWayLoginActivity.isWXLogin = false;
                GuideActivity.isWXLogin = false;
                LoginActivity.isWXLogin = false;
                WebOpenJavaScriptInterface.isWXLogin = false;
                WebOpenJavaScriptInterface.isHbWXLogin = false;
                RenzhenActivity.isWXLogin = false;
                WxBindFailViewModel.Companion.setWXLogin(false);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Denial shows errcode_deny for any login flow and errcodeerror for a share, then
                // clears all flags.
                if (OtherWayLoginActivity.isWXLogin || LoginActivity.isWXLogin || GuideActivity.isWXLogin
                        || RenzhenActivity.isWXLogin || WxBindFailViewModel.Companion.isWXLogin()
                        || WebOpenJavaScriptInterface.isWXLogin
                        || WebOpenJavaScriptInterface.isHbWXLogin) {
                    result = R.string.errcode_deny;
                } else {
                    result = R.string.errcodeerror;
                }
                OtherWayLoginActivity.isWXLogin = false;
                WebOpenJavaScriptInterface.isWXLogin = false;
                WebOpenJavaScriptInterface.isHbWXLogin = false;
                GuideActivity.isWXLogin = false;
                LoginActivity.isWXLogin = false;
                RenzhenActivity.isWXLogin = false;
                WxBindFailViewModel.Companion.setWXLogin(false);
                break;
            default:
                // Other error codes show errcode_unknown only for login flows; a failed share gets
                // no toast here.
                if (OtherWayLoginActivity.isWXLogin || LoginActivity.isWXLogin ||
                        GuideActivity.isWXLogin || RenzhenActivity.isWXLogin
                        || WxBindFailViewModel.Companion.isWXLogin()
                        || WebOpenJavaScriptInterface.isWXLogin
                        || WebOpenJavaScriptInterface.isHbWXLogin) {
                    result = R.string.errcode_unknown;
                }
                LoginActivity.isWXLogin = false;
                OtherWayLoginActivity.isWXLogin = false;
                WebOpenJavaScriptInterface.isWXLogin = false;
                WebOpenJavaScriptInterface.isHbWXLogin = false;
                GuideActivity.isWXLogin = false;
                RenzhenActivity.isWXLogin = false;
                WxBindFailViewModel.Companion.setWXLogin(false);
                break;
        }

        if (result != 0) {
            ToastShow.show(this, result, Toast.LENGTH_LONG);
        }

        // The share listener is called for every response, login ones included, with success only
        // for ERR_OK.
        if (App.mCallbackShareListener != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                App.mCallbackShareListener.callbackShare("success");
            } else {
                App.mCallbackShareListener.callbackShare("fail");
            }
        }

        // Cleared after each response, so a tid set for one share is used for that response only.
        AppContent.wxShareTid = 0;
        // Every response ends here with finish and the change_in/change_out transition.
        finish();
        overridePendingTransition(R.anim.change_in, R.anim.change_out);
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        try {
            // messageExt must parse as a JSON object. Bad JSON, a missing message or a non-numeric
            // id further down all land in the catch, which logs and finishes.
            JSONObject messageExt = new JSONObject(wxMsg.messageExt);
            if (messageExt.has("type")) {
                String type = messageExt.getString("type");
                Intent intent;
                // Each known type opens its own screen and finishes, except url and a myHome
                // request when not logged in, which leave this activity open.
                switch (type) {
                    case "gold":
                        intent = new Intent(WXEntryActivity.this, LifeMuseumThreadActivity.class);
                        intent.putExtra("fromAddress", "我家");
                        intent.putExtra("fileName", "result.html");
                        intent.putExtra("title", "金币明细");
                        intent.putExtra("fromapp", "19lou_life");
                        intent.putExtra("isFinishAllActivity", true);
                        startActivity(intent);
                        finish();
                        break;
                    case "url": {
                        String url = "";
                        if (messageExt.has("url")) {
                            url = messageExt.getString("url");
                        }
                        // The url, or an empty string when the key is absent, goes to
                        // WebviewLoadUtil; this branch does not finish.
                        WebviewLoadUtil.addWebviewLoadJS(WXEntryActivity.this, url);
                        break;
                    }
                    case "wap": {
                        String url = "";
                        if (messageExt.has("url")) {
                            url = messageExt.getString("url");
                        }
                        intent = new Intent();
                        intent.setClass(this, LifeMuseumThreadActivity.class);
                        // wap loads the url directly in LifeMuseumThreadActivity through the
                        // WebUrl extra.
                        intent.putExtra("WebUrl", url);
                        intent.putExtra("fromAddress", "返回");
                        intent.putExtra("advThread", true);
                        startActivity(intent);
                        finish();
                        break;
                    }
                    case "thread":
                        long fid = 0;
                        long tid = 0;
                        String cityName = "hangzhou";
                        if (messageExt.has("fid")) {
                            // fid and tid arrive as strings and are parsed to long; an absent key
                            // leaves 0.
                            fid = Long.parseLong(messageExt.getString("fid"));
                        }
                        if (messageExt.has("tid")) {
                            tid = Long.parseLong(messageExt.getString("tid"));
                        }
                        // A present, non-empty cityname is used; present but empty keeps
                        // "hangzhou"; absent gives an empty string.
                        if (messageExt.has("cityname")) {
                            String cityStr = messageExt.getString("cityname");
                            if (!TextUtils.isEmpty(cityStr)) {
                                cityName = cityStr;
                            }
                        } else {
                            cityName = "";
                        }
                        Intent threadIntent = new Intent(this, ThreadDetailActivity.class);
                        threadIntent.putExtra("fid", fid);
                        threadIntent.putExtra("tid", tid);
                        threadIntent.putExtra("cname", cityName);
                        threadIntent.putExtra("advThread", true);
                        startActivity(threadIntent);
                        finish();
                        break;
                    case "hisHome":
                        String cityNameHis = "hangzhou";
                        long uid = 0;
                        if (messageExt.has("uid")) {
                            uid = Long.parseLong(messageExt.getString("uid"));
                        }
                        // Same rule as the thread case, but this key is spelled cityName.
                        if (messageExt.has("cityName")) {
                            String cityStr = messageExt.getString("cityName");
                            if (!TextUtils.isEmpty(cityStr)) {
                                cityNameHis = cityStr;
                            }
                        } else {
                            cityNameHis = "";
                        }
                        intent = new Intent(this, HisHomeActivity.class);
                        intent.putExtra("hisUid", uid);
                        intent.putExtra("mCityName", cityNameHis);
                        startActivity(intent);
                        finish();
                        break;
                    case "myHome":
                        // When isLogin returns false the method returns without starting anything
                        // or finishing.
                        if (!ActivityStartTools.isLogin(this)) {
                            return;
                        }
                        intent = new Intent();
                        intent.setClass(this, MenuFragmentActivity.class);
                        // Menu index 3 is selected here; unknown types and a missing type select
                        // index 0.
                        intent.putExtra("INTENT_SELECT_MENU", 3);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        intent = new Intent();
                        intent.setClass(this, MenuFragmentActivity.class);
                        intent.putExtra("INTENT_SELECT_MENU", 0);
                        startActivity(intent);
                        finish();
                        break;
                }
            } else {
                // A message without a type key falls back to the same menu screen as an unknown
                // type.
                Intent intent = new Intent();
                intent.setClass(this, MenuFragmentActivity.class);
                intent.putExtra("INTENT_SELECT_MENU", 0);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
            finish();
        }

    }

}
