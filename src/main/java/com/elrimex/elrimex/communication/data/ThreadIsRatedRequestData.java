/*
 * Request for the isRated endpoint that carries tid, pids and rateType, with rateType starting at
 * 1. The constructor picks the URL: the no-arg form and the false case both use the thread path,
 * and true uses the board path.
 */
package com.elrimex.elrimex.communication.data;

public class ThreadIsRatedRequestData extends JSONRequestData {
	private long tid;
	
	private String pids;
	
	private int rateType = 1;
	
	public ThreadIsRatedRequestData() {
		setRequestUrl("#dynamic/api/thread/isRated");
	}
	
	public ThreadIsRatedRequestData(boolean isBoard) {
		if(isBoard) {
			setRequestUrl("#dynamic/api/board/isRated");
		} else {
			setRequestUrl("#dynamic/api/thread/isRated");
		}
	}

	public String getPids() {
		return pids;
	}
	
	public int getRateType() {
		return rateType;
	}

	public long getTid() {
		return tid;
	}

	public void setPids(String pids) {
		this.pids = pids;
	}
	
	public void setRateType(int rateType) {
		this.rateType = rateType;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}
	
	
}
