/*
 * Request carrying one board id, bid, which is 0 until set; the constructor fixes its URL via
 * setRequestUrl.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardPermRequestData extends JSONRequestData {
	
	private long bid = 0L;			//版块id

	public GetBoardPermRequestData() {
		setRequestUrl("https://www.board-portal.example/api/board/getBoardPerm");
	}
	public long getBid() {
		return bid;
	}
	public void setBid(long bid) {
		this.bid = bid;
	}

}
