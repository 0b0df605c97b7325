/*
 * Holds a city name with its fid; fid starts at 0 and the name at null until set.
 */
package com.elrimex.elrimex.model;

public class LoveCityConfig {

	private long fid = 0;
	private String cityname = null;

	public String getCityName() {
		return this.cityname;
	}

	public long getFid() {
		return this.fid;
	}

	public void setCityName(String cityname) {
		this.cityname = cityname;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}
}
