/*
 * A request for the mobile background URL, set as an absolute URL in the constructor. Its one
 * withMsgShieldStatus flag stays false unless set.
 */
package com.elrimex.elrimex.communication.data;

public class GetMobileBgUrlRequestData extends JSONRequestData {
	private boolean withMsgShieldStatus;
	
	public GetMobileBgUrlRequestData() {
		super();
		this.setRequestUrl("https://www.19lou.com/api/user/getMobileBgUrl");
	}

	public boolean isWithMsgShieldStatus() {
		return withMsgShieldStatus;
	}

	public void setWithMsgShieldStatus(boolean withMsgShieldStatus) {
		this.withMsgShieldStatus = withMsgShieldStatus;
	}

}
