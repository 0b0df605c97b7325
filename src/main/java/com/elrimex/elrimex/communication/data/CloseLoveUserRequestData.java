/*
 * Request holding a single reason string, which stays null unless setReason is called; the
 * constructor sets the endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 取消特别关注
 */
public class CloseLoveUserRequestData extends JSONRequestData {

	String reason;

	public CloseLoveUserRequestData() {
		this.setRequestUrl("#dynamic/api/user/closeLoveUser");
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
