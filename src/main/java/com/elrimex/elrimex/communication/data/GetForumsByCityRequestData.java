/*
 * Forum list request with the same URL and the same default deep of "2" as
 * GetForumAllListRequestData.
 */
package com.elrimex.elrimex.communication.data;

public class GetForumsByCityRequestData extends JSONRequestData {
	/**
	 * Defaults to "2" and can be changed with setDeep before sending.
	 */
	private String deep = "2";

	public GetForumsByCityRequestData() {
		setRequestUrl("#dynamic/api/forum/getForumList");
	}

	public String getDeep() {
		return deep;
	}

	public void setDeep(String deep) {
		this.deep = deep;
	}

}
