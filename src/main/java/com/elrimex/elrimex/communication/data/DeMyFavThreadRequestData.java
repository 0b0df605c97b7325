/*
 * Request carrying one tids string, which is null until setTids is called; the constructor only
 * sets the endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 删除我的收藏请求
 * @Description : 删除我的收藏请求
 */
public class DeMyFavThreadRequestData extends JSONRequestData {
	private String tids;
	
	public DeMyFavThreadRequestData() {
		setRequestUrl("#dynamic/api/thread/delFavPostThreadList");
	}
	
	public String getTids() {
		return tids;
	}

	public void setTids(String tids) {
		this.tids = tids;
	}
}
