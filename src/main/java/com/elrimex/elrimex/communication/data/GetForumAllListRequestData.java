/*
 * Request for the forum list, setting its URL in the constructor and carrying a deep value that
 * defaults to "2".
 */
package com.elrimex.elrimex.communication.data;

public class GetForumAllListRequestData extends JSONRequestData {
	private String deep = "2";

	public GetForumAllListRequestData() {
		// This path starts with "#dynamic" rather than a scheme and host, and
		// GetForumsByCityRequestData sets the identical value.
		setRequestUrl("#dynamic/api/forum/getForumList");
	}

	public String getDeep() {
		return deep;
	}

	public void setDeep(String deep) {
		this.deep = deep;
	}
}
