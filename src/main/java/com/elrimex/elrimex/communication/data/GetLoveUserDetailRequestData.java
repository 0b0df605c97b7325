/*
 * Carries one limitTime string for the love-user-detail request; the field is package-private and
 * has a setter but no getter.
 */
package com.elrimex.elrimex.communication.data;

public class GetLoveUserDetailRequestData extends JSONRequestData {
	String limitTime;

	public GetLoveUserDetailRequestData() {
		super();
		this.setRequestUrl("#dynamic/api/love/getLoveUserDetail");
	}

	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}

}
