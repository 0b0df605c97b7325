/*
 * JSON request that fixes its request URL in the constructor and carries a single bid, defaulting
 * to 0.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardByBidRequestData extends JSONRequestData {

	private long bid = 0;

	public GetBoardByBidRequestData() {
		super();
		this.setRequestUrl("https://www.forum.example/api/board/getBoardByBid");
	}

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

}
