/*
 * Keeps one shared client whose doGet builds a URL with URL-encoded query parameters, while both
 * doGetInfo variants parse the result of the two-argument doGet as JSON.
 */
package com.elrimex.statisticssdk.util;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONObject;

public class WebClient extends BaseWebClient {
	private static WebClient instance = null;

	private WebClient() {
		super();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized WebClient getInstance() {
		if (instance == null) {
			instance = new WebClient();
		}
		return instance;
	}

	public String doGet(String url, Map<String, String> params, boolean isSpare)
			throws Exception {
		if(!isSpare){
			throw new Exception("test");
		}
		if (null != params) {
			String getstr = "";
			Set<Entry<String, String>> tempSet = params.entrySet();
			Iterator<Entry<String, String>> it = tempSet.iterator();
			while (it.hasNext()) {
				Entry<String, String> entry = (Entry<String, String>) it.next();
				// Only values are UTF-8 encoded, keys go in as given, and pair order follows the
				// map's iteration.
				getstr += "&" + entry.getKey() + "="
						+ URLEncoder.encode(entry.getValue(), "UTF-8");
			}
			if (getstr.length() > 0) {
				// For example, {a=1, b=x y} gives "&a=1&b=x+y", which becomes "?a=1&b=x+y"; an
				// empty map leaves the URL unchanged.
				getstr = getstr.replaceFirst("&", "?");
			}
			url += getstr;
		}
		// Returns the built URL string.
		return url;
	}

	public JSONObject doGetInfo(String url, Map<String, String> params)
			throws Exception {
		String result = doGet(url, params);
		return new JSONObject(result);
	}

	public String doPost(String url) throws Exception {
		return doPost(url, null);
	}

	public JSONObject doGetInfo(String host) throws Exception {
		String result = doGet(host, null);
		return new JSONObject(result);
	}

}
