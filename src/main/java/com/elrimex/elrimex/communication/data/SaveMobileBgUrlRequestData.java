/*
 * Request that saves one background image URL, bgUrl, through the saveMobileBgUrl endpoint fixed
 * at construction.
 */
package com.elrimex.elrimex.communication.data;

public class SaveMobileBgUrlRequestData extends JSONRequestData {
	
	private String bgUrl;

	public String getBgUrl() {
		return bgUrl;
	}

	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}

	public SaveMobileBgUrlRequestData() {
		super();
		setRequestUrl("https://www.forum.example/api/user/saveMobileBgUrl");
	}
}
