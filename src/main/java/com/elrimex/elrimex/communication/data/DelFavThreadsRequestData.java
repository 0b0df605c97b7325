/*
 * Request carrying three strings, tids, pids and cityNames, each null until its setter runs and
 * stored exactly as given, with no parsing or checks; the constructor only sets the endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * <p>
 * 删除收藏帖子
 * </p>
 * 
 */
public class DelFavThreadsRequestData extends JSONRequestData {
	private String tids;

	private String pids;
	
	private String cityNames;

	public DelFavThreadsRequestData() {
		setRequestUrl("https://www.forum.example/api/myinfo/delFavThreads");
	}

	public String getCityNames() {
		return cityNames;
	}

	public String getPids() {
		return pids;
	}

	public String getTids() {
		return tids;
	}

	public void setCityNames(String cityNames) {
		this.cityNames = cityNames;
	}

	public void setPids(String pids) {
		this.pids = pids;
	}

	public void setTids(String tids) {
		this.tids = tids;
	}
}
