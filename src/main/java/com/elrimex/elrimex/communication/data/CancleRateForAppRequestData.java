/*
 * Request payload for cancelling a rating. It carries a tid, a pid and a rateType, and the
 * constructor flag chooses between two endpoints.
 */
package com.elrimex.elrimex.communication.data;

public class CancleRateForAppRequestData extends JSONRequestData {

	private long tid;
	private String pid;

	private int rateType;

	public CancleRateForAppRequestData(boolean isBoard) {
		// rateType starts at 1 for both endpoints; setRateType can change it afterwards.
		this.rateType = 1;
		// true selects the board path and false the thread path; both paths share the "#dynamic"
		// prefix.
		if(isBoard){
			setRequestUrl("#dynamic"
					+ "/api/board/cancleRateForApp");
		}else{
			setRequestUrl("#dynamic"
					+ "/api/thread/cancleRateForApp");
		}
	}


	public long getTid() {
		return tid;
	}


	public void setTid(long tid) {
		this.tid = tid;
	}


	public String getPid() {
		return pid;
	}


	public void setPid(String pid) {
		this.pid = pid;
	}


	public int getRateType() {
		return rateType;
	}


	public void setRateType(int rateType) {
		this.rateType = rateType;
	}
}
