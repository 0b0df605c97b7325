/*
 * Request for recommended groups. Unlike the other requests, its constructor sets a full absolute
 * URL instead of a "#dynamic" path. perPage is sent as a string.
 */
package com.elrimex.elrimex.communication.data;

public class CircleBBsHotRequestData extends JSONRequestData {
	
	/**
	 * Has no default, so it stays null until setPerPage is called.
	 */
	private String perPage;
	
	public CircleBBsHotRequestData() {
		setRequestUrl("https://www.forum.example/api/board/getRecommendGroups");
	}    

	public String getPerPage() {
		return perPage;
	}

	public void setPerPage(String perPage) {
		this.perPage = perPage;
	}
    
}
