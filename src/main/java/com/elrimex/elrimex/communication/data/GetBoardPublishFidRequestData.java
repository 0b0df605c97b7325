/*
 * Request for a board's publish fid; bid stays 0 until setBid is called, and the constructor fixes
 * only the endpoint.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardPublishFidRequestData extends JSONRequestData{
	private long bid;

	public GetBoardPublishFidRequestData() {
		setRequestUrl("https://www.forum.example/api/board/getBoardPublishFid");
	}
	
	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

}
