/*
 * Carries a board id string, empty by default; the constructor sets its request URL before any
 * field is filled in.
 */
package com.elrimex.elrimex.communication.data;

public class AddRecommendRequestData extends JSONRequestData {
	private String bid = "";

	public AddRecommendRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/board/addSubscribeBoard");
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}
}
