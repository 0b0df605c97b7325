/*
 * Request that sends one reason string to the fixed "#dynamic" user path set in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class ZhuxiaoLoveUserRequestData extends JSONRequestData {

	String reason;

	public ZhuxiaoLoveUserRequestData() {
		super();
		setRequestUrl("#dynamic/api/user/zhuxiaoLoveUser");
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
