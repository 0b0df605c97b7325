/*
 * Receives WeChat SDK callbacks for login authorization, sharing and messages opened from WeChat,
 * and passes the results to the rest of the app through static fields. onCreate hands the
 * launching intent to the SDK only when OtherWayLoginActivity's login flag is set. The SDK then
 * calls onReq for a message from WeChat or onResp for a result. onResp checks the
 * isWXLogin/isHbWXLogin flags on several screens to choose which one gets the authorization code,
 * clears those flags on failure, notifies App's share listener and resets AppContent.wxShareTid.
 * goToShowMsg reads the message's JSON extension to choose a screen to open.
 */
package com.renvovia.cqmmgo.wxapi;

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
import com.elrimex.elrimex.model.eventbus.WxLoginEvent;
import com.elrimex.elrimex.task.GetCoinTask;
import com.elrimex.elrimex.util.LoggerUtil;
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
	 * App ID passed to the SDK factory and to registerApp; it is the same value as
	 * AppContent.WEIXIN_APP_ID.
	 */
	public static final String APP_ID = AppContent.WEIXIN_APP_ID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.entry);
		// This method passes the intent to the SDK only when OtherWayLoginActivity has started a
		// WeChat login; otherwise it does nothing beyond the superclass.
		if (OtherWayLoginActivity.isWXLogin) {
			IWXAPI wxapi = WXAPIFactory.createWXAPI(this, APP_ID, true);
			wxapi.registerApp(APP_ID);
			wxapi.handleIntent(getIntent(), this);
		}

	}

	@Override
	public void onReq(BaseReq req) {
		// Only type 4 is acted on and goes to goToShowMsg; every other request type is ignored.
		switch (req.getType()) {
			case 4: // message shown from WeChat
				goToShowMsg((ShowMessageFromWX.Req) req);
				break;
			default:
				break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		// Holds a string resource ID; only the ERR_AUTH_DENIED branch sets it and shows it.
		int result = 0;

		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// The flags are tested in a fixed order and the first one set receives the code,
				// so if several are set only the earliest in this chain gets it. The two web flows
				// also post a WxLoginEvent (0 for the plain web login, 2 for the Hb flow) once
				// WebOpenJavaScriptInterface.mWXcode holds the code. Unlike the failure branches,
				// this branch leaves the login flags set.
				if (WebOpenJavaScriptInterface.isWXLogin) {
					WebOpenJavaScriptInterface.mWXcode = ((SendAuth.Resp) resp).code;
					EventBus.getDefault().post(new WxLoginEvent(0));
					finish();
				} else if (WebOpenJavaScriptInterface.isHbWXLogin) {
					WebOpenJavaScriptInterface.mWXcode = ((SendAuth.Resp) resp).code;
					EventBus.getDefault().post(new WxLoginEvent(2));
					finish();
				} else if (OtherWayLoginActivity.isWXLogin) {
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
				} else {
					// With no login flag set, success is treated as a finished share: the day is
					// recorded, a coin task runs if a token exists, and a success toast is shown.
					record();
					if (!TextUtils.isEmpty(LoginUser.getToken())) {
						// The current wxShareTid is passed to the constructor here, before onResp
						// resets it to 0 at the end.
						new GetCoinTask(AppContent.wxShareTid).executeOnExecutor(App.LIMITED_TASK_EXECUTOR, new Void[0]);
					}
					ToastShow.show(this, R.string.errcode_ok, Toast.LENGTH_LONG);
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				// A cancelled Hb web login or RenzhenActivity login shows no toast, other login
				// flows show errcode_cancel, and a cancelled share shows errcodecancel.
				if (WebOpenJavaScriptInterface.isHbWXLogin || RenzhenActivity.isWXLogin) {
					// no toast for these flows
				} else if (OtherWayLoginActivity.isWXLogin || LoginActivity.isWXLogin || GuideActivity.isWXLogin || WebOpenJavaScriptInterface.isWXLogin) {
					ToastShow.show(this, R.string.errcode_cancel, Toast.LENGTH_LONG);
				} else {
					ToastShow.show(this, R.string.errcodecancel, Toast.LENGTH_LONG);
				}
				// All six login flags are cleared, so the ERR_OK routing above will not send a
				// later code to the cancelled flow.
				OtherWayLoginActivity.isWXLogin = false;
				LoginActivity.isWXLogin = false;
				GuideActivity.isWXLogin = false;
				RenzhenActivity.isWXLogin = false;
				WebOpenJavaScriptInterface.isWXLogin = false;
				WebOpenJavaScriptInterface.isHbWXLogin = false;
				//取消了  可以结束当前页面
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				// A denied share shows errcodeerror; if any login flag is set it becomes
				// errcode_deny. The choice is made before the flags are cleared.
				result = R.string.errcodeerror;
				if (OtherWayLoginActivity.isWXLogin || LoginActivity.isWXLogin || GuideActivity.isWXLogin || WebOpenJavaScriptInterface.isWXLogin ||
						RenzhenActivity.isWXLogin || WebOpenJavaScriptInterface.isHbWXLogin) {
					result = R.string.errcode_deny;
				}
				OtherWayLoginActivity.isWXLogin = false;
				LoginActivity.isWXLogin = false;
				GuideActivity.isWXLogin = false;
				RenzhenActivity.isWXLogin = false;
				WebOpenJavaScriptInterface.isWXLogin = false;
				WebOpenJavaScriptInterface.isHbWXLogin = false;
				ToastShow.show(this, result, Toast.LENGTH_LONG);
				break;
			default:
				// Other error codes show a toast only during a login flow; a failed share stays
				// silent apart from the listener below.
				if (OtherWayLoginActivity.isWXLogin || LoginActivity.isWXLogin || GuideActivity.isWXLogin || WebOpenJavaScriptInterface.isWXLogin ||
						RenzhenActivity.isWXLogin || WebOpenJavaScriptInterface.isHbWXLogin) {
					ToastShow.show(this, R.string.errcode_unknown, Toast.LENGTH_LONG);
				}
				OtherWayLoginActivity.isWXLogin = false;
				LoginActivity.isWXLogin = false;
				GuideActivity.isWXLogin = false;
				RenzhenActivity.isWXLogin = false;
				WebOpenJavaScriptInterface.isHbWXLogin = false;
				WebOpenJavaScriptInterface.isWXLogin = false;
				break;
		}

		// Runs for every response after the switch: the listener gets "success" only for ERR_OK
		// and "fail" for every other code.
		App.CallbackShareListener mCallbackShareListener = App.mCallbackShareListener;
		if (mCallbackShareListener != null) {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				mCallbackShareListener.callbackShare("success");
			} else {
				mCallbackShareListener.callbackShare("fail");
			}
		}

		// Clears the share thread ID so the next response does not reuse this share's ID.
		AppContent.wxShareTid = 0;
		finish();
		overridePendingTransition(R.anim.change_in, R.anim.change_out);
	}

	/**
	 * Parses WXMediaMessage.messageExt as JSON, and its "type" value picks the destination. A
	 * missing "type" opens MenuFragmentActivity on menu 0. Any exception, such as unparsable JSON
	 * or a non-numeric ID, is logged and the activity finishes without opening another screen.
	 */
	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		WXMediaMessage wxMsg = showReq.message;
		String url = "", type = "";
		String mCityName = "";
		Intent intent;

		try {
			JSONObject result = new JSONObject(wxMsg.messageExt);
			if (result.has("type")) {
				type = result.getString("type");
				switch (type) {
					case "thread": //帖子详情
						long fid = 0;
						long tid = 0;
						if (result.has("fid")) {
							// IDs arrive as JSON strings and are parsed with Long.parseLong; a
							// missing key leaves the ID at 0.
							fid = Long.parseLong(result.getString("fid"));
						}
						if (result.has("tid")) {
							tid = Long.parseLong(result.getString("tid"));
						}
						// A "cityname" key that is present but empty falls back to "hangzhou"; an
						// absent key gives an empty string. This case reads lowercase "cityname".
						if (result.has("cityname")) {
							mCityName = result.getString("cityname");
							if (TextUtils.isEmpty(mCityName)) {
								mCityName = "hangzhou";
							}
						}else {
							mCityName = "";
						}
						Intent threadintent = new Intent(this, ThreadDetailActivity.class);
						threadintent.putExtra("fid", fid);
						threadintent.putExtra("tid", tid);
						threadintent.putExtra("cname", mCityName);
						startActivity(threadintent);
						finish();
						break;
					case "url": //修改JS
						if (result.has("url")) {
							url = result.getString("url");
						}
						// Unlike the other cases, this one neither starts an activity nor calls
						// finish.
						WebviewLoadUtil.addWebviewLoadJS(this, url);
						break;

					//我家
					case "myHome":
						// When ActivityStartTools.isLogin returns false, the method returns
						// without starting the menu and without calling finish.
						if (!ActivityStartTools.isLogin(this)) {
							return;
						}
						intent = new Intent();
						intent.setClass(this, MenuFragmentActivity.class);
						// Menu index 3 is chosen here; the default and no-type paths use 0.
						intent.putExtra("INTENT_SELECT_MENU", 3);
						startActivity(intent);
						finish();
						break;
					case "gold": //金币明细
						intent = new Intent(this, LifeMuseumThreadActivity.class);
						intent.putExtra("fromAddress", "我家");
						intent.putExtra("fileName", "result.html");
						intent.putExtra("title", "金币明细");
						intent.putExtra("fromapp", "19lou_life");
						intent.putExtra("isFinishAllActivity", true);
						startActivity(intent);
						finish();
						break;

					case "wap": //活动页
						if (result.has("url")) {
							url = result.getString("url");
						}
						intent = new Intent();
						intent.setClass(WXEntryActivity.this, LifeMuseumThreadActivity.class);
						intent.putExtra("WebUrl", url);
						intent.putExtra("fromAddress", "返回");
						intent.putExtra("advThread", true);
						startActivity(intent);
						finish();
						break;

					case "hisHome": //他人主页
						long uid = 0;
						if (result.has("uid")) {
							uid = Long.parseLong(result.getString("uid"));
						}
						// This case reads "cityName" with a capital N, unlike "cityname" in the
						// thread case; the fallback rules are the same.
						if (result.has("cityName")) {
							mCityName = result.getString("cityName");
							if (TextUtils.isEmpty(mCityName)) {
								mCityName = "hangzhou";
							}
						}else {
							mCityName = "";
						}
						intent = new Intent(WXEntryActivity.this, HisHomeActivity.class);
						intent.putExtra("hisUid", uid);
						intent.putExtra("mCityName", mCityName);
						startActivity(intent);
						finish();
						break;
					default: //默认
						intent = new Intent();
						intent.setClass(this, MenuFragmentActivity.class);
						intent.putExtra("INTENT_SELECT_MENU", 0);
						startActivity(intent);
						finish();
						break;
				}
			}else {
				intent = new Intent();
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

	/**
	 * Saves the share day per user under key "<userId>_time_fenxiang" with value
	 * "<userId>_<dayStr>". Calendar.MONTH is 0-based, hence the +1. Month and day are appended
	 * without zero padding, so user 42 with month 3 and day 5 gets a value that ends "35", giving
	 * "42_<year>35".
	 */
	private void record() {
		long userId = LoginUser.getUserId();
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DAY_OF_MONTH);
		String dayStr = String.valueOf(year) + month + day;
		SharedPreferences sharedPreferences = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = sharedPreferences.edit();
		prefEditor.putString(userId + "_" + "time_fenxiang", userId + "_" + dayStr);
		prefEditor.apply();
	}
}
