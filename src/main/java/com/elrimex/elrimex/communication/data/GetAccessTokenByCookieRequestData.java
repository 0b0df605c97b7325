/*
 * JSON request that fixes its request URL in the constructor and carries authUid (default 0) and
 * authId (default empty) as plain fields.
 */
package com.elrimex.elrimex.communication.data;

public class GetAccessTokenByCookieRequestData extends JSONRequestData {
	private long authUid = 0;
	private String authId = "";

	public GetAccessTokenByCookieRequestData() {
		super();
		this.setRequestUrl("https://www.forum.example/api/user/getAccessTokenByCookie");
	}

	public long getAuthUid() {
		return authUid;
	}

	public void setAuthUid(long authUid) {
		this.authUid = authUid;
	}

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

}
