/*
 * Request for one page of a thread view; the constructor sets the endpoint, and page, perPage and
 * tid all stay 0 until set, with no checks in the setters.
 */
package com.elrimex.elrimex.communication.data;

public class GetThreadViewRequestData extends JSONRequestData {
	private int page;

	private int perPage;

	private long tid;

	public GetThreadViewRequestData() {
		setRequestUrl("#dynamic/api/thread/getThreadView");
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
