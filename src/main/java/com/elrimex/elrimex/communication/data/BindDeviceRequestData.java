/*
 * Carries two strings, device and isLogin, both empty by default; the constructor sets the request
 * URL.
 */
package com.elrimex.elrimex.communication.data;

public class BindDeviceRequestData extends JSONRequestData {

	private String device = "";
	private String isLogin = "";

	public BindDeviceRequestData() {
		super();
		setRequestUrl("https://map.board-portal.example/notification/saveDeviceId");
	}

	/**
	 * Overrides a getDevice declared higher in the class chain, so code using the base type reads
	 * this device field.
	 */
	@Override
	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(String isLogin) {
		this.isLogin = isLogin;
	}
}
