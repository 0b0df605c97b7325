/*
 * Request for a board's thread list, with ad ids, paging and stick options, sent to a fixed URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetEventsListRequestData extends JSONRequestData {

	/**
	 * Defaults are: advids and bid empty, hasThread true, page 1 and perPage 3.
	 */
	private String advids = "";
	private String bid = "";
	private boolean hasThread = true;
	private int page = 1;
	private int perPage = 3;
	/**
	 * stick is an int and starts at 0.
	 */
	private int stick;

	public GetEventsListRequestData() {
		setRequestUrl("https://www.forum.example/api/board/getBoardThreadList");
	}

	public String getAdvids() {
		return advids;
	}

	public String getBid() {
		return bid;
	}

	public int getPage() {
		return page;
	}

	public int getPerPage() {
		return perPage;
	}

	public int getStick() {
		return stick;
	}

	public boolean isHasThread() {
		return hasThread;
	}

	/**
	 * 设置广告ids
	 * 
	 * @param advids
	 */
	public void setAdvids(String advids) {
		this.advids = advids;
	}

	/**
	 * 设置板块id
	 * 
	 * @param bid
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

	/**
	 * 设置是否获取该板块的帖子
	 * 
	 * @param hasThread
	 */
	public void setHasThread(boolean hasThread) {
		this.hasThread = hasThread;
	}

	/**
	 * 设置页码
	 * 
	 * @param page
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * 设置每页多少帖子
	 * 
	 * @param perPage
	 */
	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

	/**
	 * 设置是否获取置顶的帖子
	 * 
	 * @param stick
	 */
	public void setStick(int stick) {
		this.stick = stick;
	}

}
