/*
 * Carries the thread id and a recommendType for the good-reply request, whose URL the constructor
 * fixes.
 */
package com.elrimex.elrimex.communication.data;

public class GetGoodReplyRequestData extends JSONRequestData{
	private long tid;
	/**
	 * Starts at 1 rather than 0, so a request whose setter is never called still holds type 1.
	 */
	private int recommendType = 1;
	
	public int getRecommendType() {
		return recommendType;
	}
	public long getTid() {
		return tid;
	}
	public GetGoodReplyRequestData() {
		super();
		setRequestUrl("#dynamic/api/thread/getGoodReply");
	}
	public void setRecommendType(int recommendType) {
		this.recommendType = recommendType;
	}
	public void setTid(long tid) {
		this.tid = tid;
	}
}
