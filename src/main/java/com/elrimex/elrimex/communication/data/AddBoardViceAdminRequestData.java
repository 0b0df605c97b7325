/*
 * Carries a numeric board id, 0 until setBid is called; the constructor sets the request URL for
 * each instance.
 */
package com.elrimex.elrimex.communication.data;

public class AddBoardViceAdminRequestData extends JSONRequestData {

	private long bid = 0;

	public AddBoardViceAdminRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/board/addBoardViceAdmin");
	}

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

}
