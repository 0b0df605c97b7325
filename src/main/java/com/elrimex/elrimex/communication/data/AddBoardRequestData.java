/*
 * Carries a board id string, empty by default, and the constructor sets the request URL for every
 * instance.
 */
package com.elrimex.elrimex.communication.data;

public class AddBoardRequestData extends JSONRequestData {

	private String bid = "";

	public AddBoardRequestData() {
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
