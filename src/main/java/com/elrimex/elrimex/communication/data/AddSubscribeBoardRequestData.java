package com.elrimex.elrimex.communication.data;

public class AddSubscribeBoardRequestData extends JSONRequestData {

	public String bid;

	public AddSubscribeBoardRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/board/addSubscribeBoard");
	}

	/**
	 * Stores the given value in bid and returns nothing; bid is public and null until then.
	 */
	public void getTid(String bid) {
		this.bid = bid;
	}

}
