/*
 * Request naming one thread and one board by numeric ids, both passed to the constructor, which
 * also sets the endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * <p>The delete thread from board request data class.</p>
 */
public class DeleteThreadFromBoardRequestData extends JSONRequestData {
	private long tid;
	private long bid;
	
	/**
	 * Sets the endpoint before storing the two ids; the setters can still change either id
	 * afterwards.
	 */
	public DeleteThreadFromBoardRequestData(long tid, long bid) {
		setRequestUrl("https://www.forum.example/api/board/deleteThreadFromBoard");
		this.tid = tid;
		this.bid = bid;
	}

	public long getBid() {
		return bid;
	}

	public long getTid() {
		return tid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}
}
