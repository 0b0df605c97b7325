package com.elrimex.elrimex.communication.data;

public class AddSubscribeBoardRequestData extends JSONRequestData {

	public String bid;

	public AddSubscribeBoardRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/board/addSubscribeBoard");
	}

	/**
	 * bid is public and null until this is called.
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

}
