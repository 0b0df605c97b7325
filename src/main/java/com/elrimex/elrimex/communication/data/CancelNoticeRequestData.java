/*
 * Carries an fid, tid and int value for a thread-notice request, with the endpoint path fixed in
 * the constructor according to whether CommonUtil.isBoard accepts fid.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.CommonUtil;

public class CancelNoticeRequestData extends JSONRequestData {
	private long fid;
	private long tid;
	private int value;

	public CancelNoticeRequestData(long fid) {
		this.fid = fid;
		// The path is chosen only here, so a later setFid call leaves it unchanged.
		if (CommonUtil.isBoard(fid)) {
			this.setRequestUrl("#dynamic/api/thread/setThreadNotice");
		} else {
			this.setRequestUrl("#dynamic/api/thread/setForumThreadNotice");
		}
	}

	/**
	 * dominCity picks the city host that "#dynamic" stands for.
	 */
	public CancelNoticeRequestData(long fid, String dominCity) {
		// The one-argument constructor runs first, so the path is set before the city host.
		this(fid);
		setDominCity(dominCity);
	}

	public long getFid() {
		return fid;
	}

	public long getTid() {
		return tid;
	}
	public int getValue(){
		return value;
	}
	public void setFid(long fid) {
		this.fid = fid;
	}
	public void setTid(long tid){
		this.tid = tid;
	}
	public void setValue(int value){
		this.value = value;
	}
}
