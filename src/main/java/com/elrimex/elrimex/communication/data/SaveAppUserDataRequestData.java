/*
 * Request that stores a key and data pair for the app through setAppUserData, with appName filled
 * in by the constructor.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.CommonUtil;

public class SaveAppUserDataRequestData extends JSONRequestData {
	
	private String appName, data, key;
	
	public SaveAppUserDataRequestData() {
		super();
		
		setRequestUrl("https://www.forum.example/api/app/setAppUserData");
		// The app name depends on which package variant is running
		appName = CommonUtil.isElrimexPackage() ? "hangzhou" : "chongqing";
	}

	public String getAppName() {
		return appName;
	}
	public String getData() {
		return data;
	}
	public String getKey() {
		return key;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setData(String data) {
		this.data = data;
	}
	public void setKey(String key) {
		this.key = key;
	}
}
