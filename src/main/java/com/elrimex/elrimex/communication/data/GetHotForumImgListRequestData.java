/*
 * Request for the getBoardThreadList endpoint, with a board id bid, a stick value, paging and an
 * advids string. It defaults to page 1 with 3 items, hasThread true, stick 0, and empty bid and
 * advids.
 */
package com.elrimex.elrimex.communication.data;

public class GetHotForumImgListRequestData extends JSONRequestData {
	private String bid = "";
	/**
	 * Plain int with no initializer, so it is 0 unless setStick is called.
	 */
	private int stick;
	private int page = 1;
	private int perPage = 3;
	private boolean hasThread = true;
	private String advids = "";
	
	public GetHotForumImgListRequestData() {
		setRequestUrl("https://www.forum.example/api/board/getBoardThreadList");
	}
	

	public String getAdvids() {
		return advids;
	}

	public void setAdvids(String advids) {
		this.advids = advids;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public int getStick() {
		return stick;
	}

	public void setStick(int stick) {
		this.stick = stick;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPerPage() {
		return perPage;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

	public boolean isHasThread() {
		return hasThread;
	}

	public void setHasThread(boolean hasThread) {
		this.hasThread = hasThread;
	}
}
