/*
 * JSON request for stage info keyed by fid. setFid both stores fid and calls setDominCity, so
 * calling it is what picks the city.
 */
package com.elrimex.elrimex.communication.data;

public class GetDiaryStageInfoRequestData extends JSONRequestData {
	private long fid;

	public GetDiaryStageInfoRequestData() {
		super();
		this.setRequestUrl("#dynamic/api/app/getStageInfo");
	}

	/**
	 * @return the fid
	 */
	public long getFid() {
		return fid;
	}

	/**
	 * @param fid
	 *            the fid to set
	 */
	public void setFid(long fid) {
		this.fid = fid;
		// Example: fid 94 gives "home", while fid 0 or any other value gives "hangzhou". This
		// class sets no city until setFid runs.
		if(94 == fid) {
			setDominCity("home");
		} else {
			setDominCity("hangzhou");
		}
	}
}
