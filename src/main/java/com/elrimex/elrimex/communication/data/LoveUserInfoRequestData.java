/*
 * A JSON request whose constructor fixes the user-info endpoint URL.
 */
package com.elrimex.elrimex.communication.data;

public class LoveUserInfoRequestData extends JSONRequestData {

	public LoveUserInfoRequestData() {
		setRequestUrl("#dynamic/api/love/userInfo");
	}
	
}
