/*
 * Tears down a signed-in session in two separate steps. exitClearAppCommData resets in-memory
 * login state in LoginUser, AppContent and a static flag, and overwrites stored login preferences
 * with empty or zero defaults. exitDeleteData clears WeChat login flags, web cookies, WebView
 * database files, three local tables and the stored profile. exitDeleteData looks the profile up
 * by the current LoginUser id, so its result depends on that id still being set.
 */
package com.elrimex.elrimex.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.OtherWayLoginActivity;
import com.elrimex.elrimex.common.CommentReplySimpleVerify;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.task.GetFriendFeedTask;
import com.tencent.bugly.crashreport.CrashReport;

import java.sql.SQLException;

public class LoginOutUtil {

	public static DatabaseHelper getHelper() {
		return App.mDatabaseHelper;
	}

	/**
	 * Removes each WebView database together with its -shm and -wal files, which SQLite keeps
	 * beside a database in write-ahead-log mode, so no leftover pieces remain.
	 */
	public static void clearWebViewCache() {
		//删除要删除的本地数据库文件
		App.instance.deleteDatabase("webview.db");
		App.instance.deleteDatabase("webview.db-shm");
		App.instance.deleteDatabase("webview.db-wal");
		App.instance.deleteDatabase("webviewCache.db");
		App.instance.deleteDatabase("webviewCache.db-shm");
		App.instance.deleteDatabase("webviewCache.db-wal");
	}

	public static void exitClearAppCommData() {
		GetFriendFeedTask.clearFocusRefreshKeyValue();
		CommentReplySimpleVerify.IS_AUTHENTICATION = false;
		LoginUser.clearUserInfo();
		LoginUser.INSTANCE.setUserlevel("");
		LoginUser.INSTANCE.setRefreshToken("");
		LoginUser.INSTANCE.setGenderPrivate(0);
		LoginUser.INSTANCE.setSign("");
		LoginUser.INSTANCE.setRegtime("");
		LoginUser.INSTANCE.setGender("");
		LoginUser.INSTANCE.setLifestage("");
		LoginUser.INSTANCE.setBirthday("");
		AppContent.INSTANCE.setSystemTimeDiff(0L);
		AppContent.setVersionName(CommonUtil.getVersion(App.instance));
		// Overwrites the login keys rather than removing them, so readers get these logged-out
		// defaults. ISHAVENEWNOTICETOZERO is the one flag set to true.
		SpUtil.editor()
				.putBoolean("SHOWPHONE", false)
				.putBoolean("ISLOWPWDUSER", false)
				.putString("POSTTOTALNUM ", "0")
				.putString("FEEDTOTALNUM ", "0")
				.putString("COMMENTTOTALNUM ", "0")
				.putString("REPLYTOTALNUM ", "0")
				.putString("GATHERTOTALNUM ", "0")
				.putString("ISMAINID", "")
				.putString("INFOPROGRESS", "0")
				.putBoolean("SLOWPWDNEEDNOTICE", false)
				.putString("LOGINWAYTYPE", "")
				.putBoolean("ISTHIRDWAYLOGIN", false)
				.putString("PREF_KEY_BEFORELOCATIONCITY", "")
				.putString("PREF_KEY_LOGIN_TIME", "")
				.putBoolean("ISHAVENEWNOTICETOZERO", true)
				.putBoolean("ISVALID", false)
				.putString("LOGIN_TOKEN", "")
				.apply();
		CrashReport.setUserId(null);
	}

	public static void exitDeleteData(Context mContext) {
		OtherWayLoginActivity.mWXcode = "";
		OtherWayLoginActivity.isWXLogin = false;
		LoginActivity.mWXcode = "";
		LoginActivity.isWXLogin = false;
		// CookieSyncManager.createInstance must run before getInstance, which otherwise throws.
		// The sync manager is started before all cookies are removed.
		CookieSyncManager.createInstance(mContext);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeAllCookie();
		clearWebViewCache();
		GetFriendFeedTask.clearFocusRefreshKeyValue();
		SQLiteDatabase db = LoginOutUtil.getHelper().getWritableDatabase();
		// A null where clause deletes every row of each table.
		db.delete("MY_FORM_FID_TABLE", null, null);
		db.delete("HIS_INFO", null, null);
		db.delete("USER_REPLY_TABLE", null, null);
		CommonUtil.clearTXToken(App.instance);
		try {
			//删除之前登录用户的用户基本信息
			MyInfoResponseDataDao myInfoResponseDataDao = new MyInfoResponseDataDao(App.mDatabaseHelper);
			// The key is the current LoginUser id, so this reaches the signed-out user's record
			// only while that id is still set. The record returned for it, if any, is then
			// deleted.
			String key = String.valueOf(LoginUser.getUserId());
			GetMyInfoResponseData data = myInfoResponseDataDao.uid_delete(key);
			if (data != null) {
				myInfoResponseDataDao.delete(data);
			}
		} catch (SQLException e) {
			LoggerUtil.error(e);
		}
	}

}
