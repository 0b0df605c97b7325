/*
 * Request keyed by a long tid and a String pid. The no-argument constructor, or isBoard false,
 * uses the thread getRateLimit path; isBoard true uses the board path. Both paths use the #dynamic
 * prefix.
 */
package com.elrimex.elrimex.communication.data;

public class GetRateLimitRequestData extends JSONRequestData {

	private long tid;//帖子ID
	private String pid;//回复ID
	
	public GetRateLimitRequestData() {
		super();
		setRequestUrl("#dynamic/api/thread/getRateLimit");
	}
 
	public GetRateLimitRequestData(boolean isBoard) {
		super();
		if (isBoard) {
			setRequestUrl("#dynamic/api/board/getRateLimit");
		} else {
			setRequestUrl("#dynamic/api/thread/getRateLimit");
		}
	}

	public String getPid() {
		return pid;
	}

	public long getTid() {
		return tid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

}
