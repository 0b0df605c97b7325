/*
 * Request for a board post's edit view, keyed by bid, pid and tid. The constructor sets only the
 * endpoint, so unset ids stay 0, or null for the String pid.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardPostEditViewRequestData extends JSONRequestData {
	private long bid;
	private String pid;
	private long tid;

	public GetBoardPostEditViewRequestData() {
		setRequestUrl("#dynamic/api/board/getBoardPostEditView");
	}

	public long getBid() {
		return bid;
	}

	public String getPid() {
		return pid;
	}

	public long getTid() {
		return tid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

}
