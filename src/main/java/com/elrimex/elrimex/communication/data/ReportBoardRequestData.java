/*
 * Board-post report that adds a board id, bid, to the shared report request and uses a full
 * address instead of a '#dynamic' path.
 */
package com.elrimex.elrimex.communication.data;

public class ReportBoardRequestData extends ReportRequestData {
	
	/**
	 * Because this is a primitive long, bid reads 0 until setBid is called.
	 */
	private long bid;
	
	public ReportBoardRequestData() {
		super();
		setRequestUrl("https://www.forum.example/api/thread/reportBoardPost");
	}

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}
}
