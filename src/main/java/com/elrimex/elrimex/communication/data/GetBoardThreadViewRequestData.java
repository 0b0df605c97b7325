/*
 * Request for a board thread view with paging: bid and tid pick the thread, and page and perPage
 * pick the slice. The constructor sets only the endpoint, so all four stay 0 until their setters
 * run.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardThreadViewRequestData extends JSONRequestData {
	private long bid;
	private int page;
	private int perPage;
	private long tid;

	public GetBoardThreadViewRequestData() {
		setRequestUrl("https://www.forum.example/api/board/getBoardThreadView");
	}

	public long getBid() {
		return bid;
	}

	public int getPage() {
		return page;
	}

	public int getPerPage() {
		return perPage;
	}

	public long getTid() {
		return tid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

}
