/*
 * Carries the single recommend string read from a response; it starts as an empty string rather
 * than null.
 */
package com.elrimex.elrimex.communication.data;

public class GetMobileRecNameResponseData extends JSONResponseData{
	private String recommend = "";


	public String getRecommend() {
		return recommend;
	}


	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}

}
