/*
 * Request carrying a single uids string, null until setUids is called; the constructor only sets
 * the endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * <p>取消关注用户的请求</p>
 * @Description 取消关注用户的请求
 *
 */
public class DeleteAttentionRequestData extends JSONRequestData {
	
	private String uids;
	
	public DeleteAttentionRequestData() {
		setRequestUrl("#dynamic/api/fans/delAttention");
	}
	
	public String getUids() {
		return uids;
	}

	public void setUids(String uids) {
		this.uids = uids;
	}
}
