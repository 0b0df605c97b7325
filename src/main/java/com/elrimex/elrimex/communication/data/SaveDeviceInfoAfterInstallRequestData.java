/*
 * Request that sends one deviceToken string to saveDeviceInfoAfterInstall, whose full address is
 * set in the constructor; the token stays null until setDeviceToken is called.
 */
package com.elrimex.elrimex.communication.data;

public class SaveDeviceInfoAfterInstallRequestData extends JSONRequestData {
	
	private String deviceToken;

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public SaveDeviceInfoAfterInstallRequestData() {
		super();
		setRequestUrl("https://www.forum.example/api/other/saveDeviceInfoAfterInstall");
	}
}
