/*
 * Holds the fields of a rating request as a mutable bean on top of JSONRequestData, whose request
 * URL is fixed when the object is built. The constructors set the URL and a localized default
 * reason, and callers then fill the ids and amounts through the setters.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;

public class ThreadRateRequestData extends JSONRequestData {
	
	private long bid;
	private long fid;
	private int gold;
	private String pid;
	/**
	 * Defaults to 1 unless the caller overrides it.
	 */
	private int prestige = 1;
	/**
	 * This empty value never survives construction, because both constructors replace it with the
	 * string resource.
	 */
	private String reason = "";
	private int rateType = 1;
	private long tid;
	
	public ThreadRateRequestData()
	{
		// Reads from the global App instance, so that instance must exist before this object is
		// built.
		reason = App.instance.getResources().getString(R.string.rate_reason);
		this.setRequestUrl("#dynamic/api/thread/rate");
	}
	
	public ThreadRateRequestData(boolean isBoard)
	{
		reason = App.instance.getResources().getString(R.string.rate_reason);
		// True selects the absolute board endpoint, while false yields the same "#dynamic" path as
		// the no-argument constructor.
		if (isBoard) {
			this.setRequestUrl("https://www.board-site.example/api/board/rate");
		} else {
			this.setRequestUrl("#dynamic/api/thread/rate");
		}
	}

	public long getBid() {
		return bid;
	}

	public long getFid() {
		return fid;
	}

	public int getGold() {
		return gold;
	}

	public String getPid() {
		return pid;
	}

	public int getPrestige() {
		return prestige;
	}

	public int getRateType() {
		return rateType;
	}

	public String getReason() {
		return reason;
	}

	public long getTid() {
		return tid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPrestige(int prestige) {
		this.prestige = prestige;
	}

	public void setRateType(int rateType) {
		this.rateType = rateType;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setTid(long tid) {
		this.tid = tid;
	} 
}
