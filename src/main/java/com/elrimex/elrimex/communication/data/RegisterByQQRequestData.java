/*
 * A request that registers a user through a QQ login. The constructor fixes the endpoint, and sid,
 * userName and outSiteAccessToken stay empty strings until the caller sets them.
 */
package com.elrimex.elrimex.communication.data;

public class RegisterByQQRequestData extends JSONRequestData {
	private String sid = "";
	private String userName = "";
	private String outSiteAccessToken = "";

	/**
	 * Setting the URL here means every instance targets this endpoint, and callers only need to
	 * fill in the three fields.
	 */
	public RegisterByQQRequestData() {
		setRequestUrl("https://www.forum.example/api/outSite/registerQQUser");
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOutSiteAccessToken() {
		return outSiteAccessToken;
	}

	public void setOutSiteAccessToken(String outSiteAccessToken) {
		this.outSiteAccessToken = outSiteAccessToken;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
