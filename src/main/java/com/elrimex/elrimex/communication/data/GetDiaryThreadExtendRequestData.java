/*
 * Request naming a thread by fid and tid for extended diary details. Its URL begins with
 * "#dynamic" rather than a scheme and host.
 */
package com.elrimex.elrimex.communication.data;

public class GetDiaryThreadExtendRequestData extends JSONRequestData {

	/**
	 * Both ids stay 0 until set.
	 */
	private long fid;
	private long tid;

	public GetDiaryThreadExtendRequestData() {
		setRequestUrl("#dynamic/api/app/getDiaryThreadExtend");
	}

	public long getFid() {
		return fid;
	}

	public long getTid() {
		return tid;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

}
