/*
 * Loads the bundled json.txt config and copies selected settings into the private "PrefsFile"
 * shared preferences. The file is parsed twice in two independent try blocks: the first fills the
 * share, video, tab-bar, ad, DDNS, URL and head-decorator values, and the second reads only the
 * chat-cache flag. Each value starts from a default and keeps it when its key is absent or parsing
 * fails. Every value, whether a default or read from the file, is then written in one editor
 * batch.
 */
package com.elrimex.elrimex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.common.BaseConfigUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.App;

import org.json.JSONObject;

public class JsonTxtUrl {

	public static void GetUrl(Context mContext) {
		// Every setting defaults to an empty string except other_adv, which defaults to "false",
		// and use_ddns below, which defaults to true. These defaults are what get stored when
		// json.txt is empty or unreadable.
		String decorator_home = "", decorator_group = "", decorator_message = "",
				show_decorator = "", decorator_normal = "", decorator_hightlighted = "",qipao_myHome_pic = "",
				qipao_othersHome_pic = "", qipao_url = "", hz_share_temp = "", cq_share_temp = "",
				shareUrl = "", shareMiniProgram = "", closeVideo = "", tabBarIconOpen = "", other_adv = "false";
		boolean use_ddns = true;
		String app_url = "";
		try {
			String json = CommonUtil.getConfigTxt(mContext, "json.txt");
			if (!"".equals(json)){
				JSONObject obj = new JSONObject(json);
				if (obj.has("CloseVideo")){
					closeVideo = obj.getString("CloseVideo");
				}

				if (obj.has("hz_share_temp")){
					hz_share_temp = obj.getString("hz_share_temp");
				}

				if (obj.has("cq_share_temp")){
					cq_share_temp = obj.getString("cq_share_temp");
				}

				if (obj.has("shareUrl")){
					shareUrl = obj.getString("shareUrl");
				}

				if (obj.has("shareMiniProgram")){
					shareMiniProgram = obj.getString("shareMiniProgram");
				}

				if (obj.has("tabBarIconOpen")){
					tabBarIconOpen = obj.getString("tabBarIconOpen");
				}

				// The ad flag does not come from json.txt but from BaseConfigUtil, for the
				// "adv_open"/"beizi" entry and the app channel. It is looked up only when json.txt
				// is non-empty, and an empty result falls back to "false".
				other_adv = (String) BaseConfigUtil.Parse.parse(new TypeToken<String>() {
				}.getType(), "adv_open", "beizi", CommonUtil.getChannel(App.instance));
                if (TextUtils.isEmpty(other_adv)) other_adv = "false";
				if (obj.has("use_ddns")) {
					use_ddns = obj.getBoolean("use_ddns");
				}
				if (obj.has("app_url")){
					app_url = obj.getString("app_url");
				}

				// Unlike the optional keys above, new_head_decorator and the keys inside it are
				// read with getString without a has() check, so a missing one throws to the catch.
				// Values already assigned still reach the preferences. The value is itself a JSON
				// string that is parsed a second time.
				String newHeadDecorator = obj.getString("new_head_decorator");
				JSONObject jObject  = new JSONObject(newHeadDecorator);

				show_decorator = jObject.getString("show_decorator");
				// Decorator and bubble values are taken only when show_decorator is exactly "yes".
				// Otherwise they stay empty, while show_decorator itself is still saved.
				if (show_decorator.equals("yes")) {
					if (!CommonUtil.isEmpty(jObject.getString("decorator_home"))){
						decorator_home = jObject.getString("decorator_home").trim();
					}
					if (!CommonUtil.isEmpty(jObject.getString("decorator_group"))){
						decorator_group = jObject.getString("decorator_group").trim();
					}
					if (!CommonUtil.isEmpty(jObject.getString("decorator_message"))){
						decorator_message = jObject.getString("decorator_message").trim();
					}
					if (!CommonUtil.isEmpty(jObject.getString("decorator_normal"))){
						decorator_normal = jObject.getString("decorator_normal").trim();
					}
					if (!CommonUtil.isEmpty(jObject.getString("decorator_hightlighted"))){
						decorator_hightlighted = jObject.getString("decorator_hightlighted").trim();
					}
					if (!CommonUtil.isEmpty(jObject.getString("qipao_myHome_pic"))){
						qipao_myHome_pic = jObject.getString("qipao_myHome_pic").trim();
					}
					if (!CommonUtil.isEmpty(jObject.getString("qipao_othersHome_pic"))){
						qipao_othersHome_pic = jObject.getString("qipao_othersHome_pic").trim();
					}
					if (!CommonUtil.isEmpty(jObject.getString("qipao_url"))){
						qipao_url = jObject.getString("qipao_url").trim();
					}
				}
			}
		} catch (Exception e) {
			LoggerUtil.error(e);
		}

		String chatCacheOff = "";
		// Reading chatCacheOff in its own try keeps it independent of a failure in the block
		// above, for example a missing new_head_decorator.
		try {
			String json = CommonUtil.getConfigTxt(mContext, "json.txt");
			if (!"".equals(json)){
				JSONObject obj = new JSONObject(json);
				if (obj.has("chatCacheOff")){
					chatCacheOff = obj.getString("chatCacheOff");
				}
			}
		} catch (Exception e) {
			LoggerUtil.error(e);
		}

		SharedPreferences sharedPreferences = mContext.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sharedPreferences.edit();
		ed.putString("decorator_home", decorator_home);
		ed.putString("decorator_group", decorator_group);
		ed.putString("decorator_message", decorator_message);
		ed.putString("show_decorator", show_decorator);
		ed.putString("decorator_normal", decorator_normal);
		ed.putString("decorator_hightlighted", decorator_hightlighted);
		ed.putString("qipao_myHome_pic", qipao_myHome_pic);
		ed.putString("qipao_othersHome_pic", qipao_othersHome_pic);
		ed.putString("qipao_url", qipao_url);
		ed.putString("hz_share_temp", hz_share_temp);
		ed.putString("cq_share_temp", cq_share_temp);
		ed.putString("shareUrl", shareUrl);
		ed.putString("shareMiniProgram", shareMiniProgram);
		ed.putString("CloseVideo", closeVideo);
		ed.putString("TAB_BAR_ICON_OPEN", tabBarIconOpen);
        ed.putString("OTHER_ADV", other_adv);
		ed.putBoolean("USE_DDNS", use_ddns);
		ed.putString("APP_URL", app_url);
		// show_cache is the inverse of chatCacheOff: only the exact string "true" gives "no", and
		// a missing, empty or other value gives "yes".
		if ("true".equals(chatCacheOff)) {
			ed.putString("show_cache", "no");
		} else {
			ed.putString("show_cache", "yes");
		}

		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so reads right after this call already see the new values.
		ed.apply();
	}

}
