/*
 * Static helpers for the older screens, grouped into text and numbers, screen, app, and cities and
 * links. Several older names map to one call, mostly on CommonUtil. The only logic of its own is
 * in the emptiness checks for collections and arrays, the keyword and command checks, the network
 * check, the config reader and the "_appdm_" builder. Nothing is shared between calls except the
 * precompiled command pattern, so the methods can be called in any order.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elrimex.elrimex.model.Screen;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Helpers of the older screens under their older names. Each hands on to CommonUtil (or to the
 * stores the current screens use) where that does the same job.
 */
public class CommonUtils2 {

	/**
	 * Used with matches(), so the whole string must be ASCII letters or digits; one space or
	 * non-ASCII letter fails it. The length of 9 is checked separately in isValidCommand.
	 */
	private static final Pattern COMMAND = Pattern.compile("[A-Za-z0-9]+");

	// ---------------------------------------------------------------- text and numbers

	public static boolean isEmpty(String s) {
		return CommonUtil.isEmpty(s);
	}

	public static boolean isNotEmpty(String s) {
		return CommonUtil.isNotEmpty(s);
	}

	public static boolean isNotEmpty(Collection<?> list) {
		// Null and an empty collection both count as empty, so callers need no null check of their
		// own.
		return list != null && !list.isEmpty();
	}

	public static boolean isNotEmpty(Object[] array) {
		return array != null && array.length > 0;
	}

	public static boolean isNumeric(String s) {
		return CommonUtil.isNumeric(s);
	}

	public static boolean isNumber(String s) {
		return CommonUtil.isNumeric(s);
	}

	/** A search keyword is usable when something is left after trimming. */
	public static boolean isValidKeyword(String keyword) {
		// A keyword of only blanks, such as "   ", trims to length 0 and is rejected.
		return keyword != null && keyword.trim().length() > 0;
	}

	public static boolean isValidText(String text) {
		return isValidKeyword(text);
	}

	/** A share command is 9 letters or digits. */
	public static boolean isValidCommand(String command, Context context) {
		// The cheap null and length checks run before the regex. For example, "Ab12Cd34E" passes,
		// while "Ab12Cd34" (8 characters) or "Ab12-d34E" (has a dash) fail.
		return command != null && command.length() == 9 && COMMAND.matcher(command).matches();
	}

	/** Counts of 10000 and more as "1.2万". */
	public static String formatCount(long count) {
		return CommonUtil.getWanNum(count);
	}

	public static String formatCount(String count) {
		return CommonUtil.getWanNum(count);
	}

	public static String formatNumber(long count) {
		return CommonUtil.getWanNum(count);
	}

	public static String formatNumber(String count) {
		return CommonUtil.getWanNum(count);
	}

	public static String md5(String s) {
		return CommonUtil.MD5Low(s);
	}

	public static String digest(String s) {
		return CommonUtil.MD5Low(s);
	}

	public static String encode(String s) {
		return CommonUtil.MD5Low(s);
	}

	/** The current time in seconds (what the signed client secrets are built from). */
	public static long getCurrentTime() {
		return CommonUtil.compareTime();
	}

	public static long getTime() {
		return CommonUtil.compareTime();
	}

	// ---------------------------------------------------------------- screen

	public static int dip2px(Context context, float dp) {
		return CommonUtil.dip2px(context, dp);
	}

	public static int dipToPx(Context context, float dp) {
		return CommonUtil.dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return CommonUtil.dip2px(context, dp);
	}

	public static int spToPx(Context context, float sp) {
		return CommonUtil.sp2px(context, sp);
	}

	public static Screen getScreen(Context context) {
		return CommonUtil.getScreen(context);
	}

	public static Screen getScreenInfo(Context context) {
		return CommonUtil.getScreen(context);
	}

	public static void showToast(String msg, Context context) {
		CommonUtil.showToast(context, msg);
	}

	public static void showToast(int resId, Context context) {
		CommonUtil.showToast(resId, context);
	}

	// ---------------------------------------------------------------- app

	public static String getVersionName(Context context) {
		return CommonUtil.getVersion(context);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService can return null when the service is not available, which is reported as
		// no network rather than throwing.
		if (cm == null) {
			return false;
		}
		// The active network info is null when there is no default network, and it can exist while
		// not connected. Only both being true gives true.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String getErrorMessage(Context context, String code) {
		return CommonUtil.getErrMessage(context, code);
	}

	/** Signs the user out: the shared account store (and so LoginUser) is cleared. */
	public static void clearLoginData(Context context) {
		new AppContent(context.getApplicationContext()).clearUserInfo();
	}

	public static int readRotation(String path) {
		return CommonUtil.getAngle(path);
	}

	public static String readAssetFile(Context context, String fileName) {
		return CommonUtil.getConfigTxt(context, fileName);
	}

	public static String readFile(Context context, String fileName) {
		return CommonUtil.getConfigTxt(context, fileName);
	}

	public static String readTextFile(Context context, String fileName) {
		return CommonUtil.getConfigTxt(context, fileName);
	}

	/**
	 * A list from the app's config file (json.txt): config[section][key] as strings, or
	 * defaultValue when it isn't there.
	 */
	public static String[] readConfig(Context context, String section, String key, String[] defaultValue) {
		try {
			// The whole json.txt is read and parsed again on each call. A missing section gives
			// null from optJSONObject rather than an exception, so it falls through to the
			// default.
			JSONObject part = new JSONObject(CommonUtil.getConfigTxt(context, "json.txt")).optJSONObject(section);
			Object value = part == null ? null : part.opt(key);
			// Each array element is turned into a string with optString. For example, ["a", 2,
			// true] becomes {"a", "2", "true"}.
			if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value;
				String[] result = new String[array.length()];
				for (int i = 0; i < array.length(); i++) {
					result[i] = array.optString(i);
				}
				return result;
			}
			// A single value that is not an array is wrapped in a one-element array, so "x" gives
			// {"x"} and 5 gives {"5"}. A JSON null is treated like a missing key.
			if (value != null && value != JSONObject.NULL) {
				return new String[] { String.valueOf(value) };
			}
		} catch (Exception e) {
			// no config, or not JSON: the default applies
		}
		// Reached for a missing section or key, a JSON null, or any exception while reading or
		// parsing, such as text that is not JSON.
		return defaultValue;
	}

	// ---------------------------------------------------------------- cities and links

	/** The host of a city's site. */
	public static String getDomain(Context context, String cityName) {
		return CommonUtil.getCityToDomin(context, cityName);
	}

	public static String getDomainByCityName(Context context, String cityName) {
		return CommonUtil.getCityToDomin(context, cityName);
	}

	public static String getCityCode(Context context, String cityName) {
		return CommonUtil.getCityToDomin(context, cityName);
	}

	/** The city of a site host. */
	public static String getCityName(Context context, String domain) {
		return CommonUtil.getDominToCity(context, domain);
	}

	public static String domainToCityName(Context context, String domain) {
		return CommonUtil.getDominToCity(context, domain);
	}

	public static String resolveCity(Context context, String domain) {
		return CommonUtil.getDominToCity(context, domain);
	}

	public static String getThreadUrl(String cityName, long fid, long tid) {
		return CommonUtil.getThreadUrl(cityName, fid, tid);
	}

	public static String buildThreadUrl(String cityName, long fid, long tid) {
		return CommonUtil.getThreadUrl(cityName, fid, tid);
	}

	public static String buildBoardUrl(long bid) {
		return CommonUtil.getBoardUrl(bid);
	}

	/** The "_appdm_" value the thread page reads: city, forum, thread and page. */
	public static String getAppDmParam(String cityName, String fid, String tid, String page) {
		// Plain concatenation with a leading "=". For example, ("bj", "12", "345", "2") gives
		// "=bj_12_345_2". A null part is written as "null", and an underscore inside a part is not
		// escaped.
		return "=" + cityName + "_" + fid + "_" + tid + "_" + page;
	}

	public static String buildDmParam(String cityName, String fid, String tid, String page) {
		// Same value as getAppDmParam; kept under the older name.
		return getAppDmParam(cityName, fid, tid, page);
	}

	public static String formatCoverUrl(String url) {
		return CommonUtil.completingUrl(url);
	}

	public static String getSizedImageUrl(String url, String size) {
		return CommonUtil.imgToAtt3Size(url, size);
	}

	public static String resizeImageUrl(String url, String size) {
		return CommonUtil.imgToAtt3Size(url, size);
	}

	public static String buildSizedImageUrl(String url, String size) {
		return CommonUtil.imgToAtt3Size(url, size);
	}

	public static String getResizedImageUrl(String url, String size) {
		return CommonUtil.imgToAtt3Size(url, size);
	}

	public static String buildImageUrl(String url, String cityName, String size) {
		// The overload with a city name; the two-argument form above calls imgToAtt3Size without
		// one.
		return CommonUtil.imgToAtt3Size(url, cityName, size);
	}

	public static String getImageUrl(String url, String cityName, String size) {
		return CommonUtil.imgToAtt3Size(url, cityName, size);
	}
}
