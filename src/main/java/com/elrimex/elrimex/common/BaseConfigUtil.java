/*
 * Reads app settings from the json.txt config text returned by CommonUtil.getConfigTxt and answers
 * city questions from it. Parse walks a path of nested keys to one node, then returns that node's
 * string value or passes it to Gson for the requested type. The city helpers call Parse and keep
 * results in static fields. The operation-city set stays cached once it is non-empty, while the
 * love-city list is held through a SoftReference and parsed again once that reference is cleared.
 * Errors are logged and returned as false or null, not thrown.
 */
package com.elrimex.elrimex.common;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.LoveCityConfig;
import com.elrimex.elrimex.util.LoggerUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseConfigUtil {
	private static HashMap<String, HashSet<String>> mHomePageCloseConfigs;
	private static HashSet<String> mOperationCitys;
	private static SoftReference<ArrayList<LoveCityConfig>> loveCityRef;

	/**
	 * 获取是否是图片二级页
	 */
	public static boolean getIsPictureDetailType() {
		// The whole config is read and parsed on every call; the result is true only when the
		// current city name appears as a string in the picTypeOpen array.
		try {
			String text = CommonUtil.getConfigTxt(App.instance, "json.txt");
			JSONObject json = new JSONObject(text);
			JSONArray jsonArray = json.getJSONArray("picTypeOpen");
			for (int i = 0; i < jsonArray.length(); i++) {
				if (AppContent.getCityName().equals(jsonArray.getString(i))) {
					return true;
				}
			}
		} catch (Exception e) {
			LoggerUtil.error(e);
		}
		return false;
	}

	public static String getOperationCity() {
		return getOperationCity(AppContent.getCityName());
	}

	/**
	 * A null or empty name, or a trimmed name missing from the operation_city list, gives hangzhou
	 * for the main package and chongqing otherwise; a name with surrounding spaces is returned
	 * trimmed only if the list contains it.
	 */
	public static String getOperationCity(String cityName) {
		if (CommonUtil.isEmpty(cityName)) {
			if (CommonUtil.isElrimexPackage()) {
				return "hangzhou";
			} else {
				return "chongqing";
			}
		}

		cityName = cityName.trim();
		initOperationCity();
		if (mOperationCitys != null && mOperationCitys.contains(cityName)) {
			return cityName;
		}
		if (CommonUtil.isElrimexPackage()) {
			return "hangzhou";
		} else {
			return "chongqing";
		}
	}

	public static void initOperationCity() {
		// The set is assigned only when the parsed list is non-empty, so a missing or empty
		// operation_city entry leaves it null and the parse is tried again on the next call.
		if (mOperationCitys == null) {
			String key = "operation_city";
			Type type = new TypeToken<ArrayList<String>>() {
			}.getType();

			List<String> citys = Parse.parse(type, key);
			if (citys != null && !citys.isEmpty()) {
				mOperationCitys = new HashSet<String>(citys);
			}
		}
	}

	public static boolean isLoveThread(long fid, String cityname) {
		// A non-positive fid or an empty city name returns false without reading the config.
		if (fid <= 0 || CommonUtil.isEmpty(cityname)) {
			return false;
		}

		try {
			// The cached list may have been reclaimed by the garbage collector; a null here
			// triggers a fresh parse of love_city.
			ArrayList<LoveCityConfig> configs = loveCityRef == null ? null : loveCityRef.get();

			if (configs == null) {
				String key = "love_city";
				Type type = new TypeToken<ArrayList<LoveCityConfig>>() {
				}.getType();

				configs = Parse.parse(type, key);
				// A missing or empty list is never cached, so it is parsed again on every call.
				if (configs == null || configs.isEmpty()) {
					return false;
				}

				loveCityRef = new SoftReference<ArrayList<LoveCityConfig>>(configs);
			}

			for (LoveCityConfig item : configs) {
				// A match needs both the same fid and an exact, case-sensitive city name.
				if (item != null && fid == item.getFid() && cityname.equals(item.getCityName())) {
					return true;
				}
			}

		} catch (Exception e) {
			LoggerUtil.error(e);
		}
		return false;
	}

	/**
	 * 配置解析器。
	 */
	public static class Parse {
		/**
		 * 解析配置。
		 *
		 * @param type 解析的类型。
		 * @param isReturnString 是否强制返回字符串值。
		 * @param keys 标识。
		 * @param <T> 返回类型。
		 * @return 解析后的对象或值。
		 */
		public static <T> T parse(Type type, boolean isReturnString, String... keys) {
			if (keys == null || keys.length == 0) {
				return null;
			}
			try {
				String text = CommonUtil.getConfigTxt(App.instance, "json.txt");
				JSONObject json = new JSONObject(text);
				JSONObject obj = json;
				String value = null;
				// Example: keys ("a","b") require json.a to be an object that holds b, and the
				// string form of a.b is taken. If any key on the path is absent the result is
				// null; an intermediate node that is not an object throws, is caught below, and
				// also gives null.
				for (int i = 0; i < keys.length; i++) {
					//此节点不存在
					if (!obj.has(keys[i])) {
						return null;
					}
					//遍历到最后一个节点且存在
					else if (i == keys.length - 1) {
						// getString returns the node's text form, so an array or object node comes
						// back as JSON text, which Gson then parses.
						value = obj.getString(keys[i]);
						break;
					}
					//嵌套节点
					else {
						obj = obj.getJSONObject(keys[i]);
					}
				}
				if (value == null) {
					return null;
				}
				//强制返回字符串值
				else if (isReturnString) {
					//noinspection unchecked
					return (T) value;
				}
				// Gson converts the string to the requested type; a value that does not fit the
				// type throws and is reported as null.
				return GsonUtil.getGson().fromJson(value, type);
			} catch (Exception e) {
				LoggerUtil.error(e);
				return null;
			}
		}

		/**
		 * 解析配置。
		 *
		 * @param type 解析的类型。
		 * @param keys 标识。
		 * @param <T> 返回类型。
		 * @return 解析后的对象或值。
		 */
		public static <T> T parse(Type type, String... keys) {
			return parse(type, false, keys);
		}

		/**
		 * 解析配置。没有给出类型，故返回节点的字符串值。
		 *
		 * @param keys 标识。
		 * @return 节点的字符串值。
		 */
		public static String parse(String... keys) {
			// Passing String.class with the force flag returns the raw string without going
			// through Gson.
			return parse(String.class, true, keys);
		}
	}
}
