/*
 * Request for a board's picture-thread list; the constructor takes the board id and fixes the
 * endpoint, which setBid never changes.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardPictrueThreadRequestData extends JSONRequestData {
	private long bid;

	public GetBoardPictrueThreadRequestData(long bid) {
		this.bid = bid;
		setRequestUrl("https://www.forum.example/api/thread/getPictureThreadListFromBoard");
	}

	/**
	 * Overwrites bid.
	 */
	public void setBid(long bid) {
		this.bid = bid;
	}

}
