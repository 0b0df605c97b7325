/*
 * Carries a numeric board id, 0 until setBid is called; the constructor sets the request URL.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteBoardBlacklistRequestData extends JSONRequestData {

	private long bid = 0;

	public DeleteBoardBlacklistRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/board/deleteBoardBlacklist");
	}

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

}
