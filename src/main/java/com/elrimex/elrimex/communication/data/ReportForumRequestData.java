/*
 * Forum-post report request that adds a forum id, fid, to the shared report fields; fid reads 0
 * until it is set.
 */
package com.elrimex.elrimex.communication.data;

public class ReportForumRequestData extends ReportRequestData {
	
	private long fid;
	
	public ReportForumRequestData() {
		super();
		setRequestUrl("#dynamic/api/report/reportPost");
	}

	public long getFid() {
		return fid;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

}
