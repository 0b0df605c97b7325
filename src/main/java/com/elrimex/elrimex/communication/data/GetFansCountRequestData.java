/*
 * Request for fan counts by uids. Its URL begins with "#dynamic" instead of a scheme and host, and
 * uids starts null.
 */
package com.elrimex.elrimex.communication.data;

public class GetFansCountRequestData  extends JSONRequestData{
	
	private String uids;
	
	public GetFansCountRequestData() {
		setRequestUrl("#dynamic/api/fans/getFansCount");
	}

	public String getUids() {
		return uids;
	}
	
	public void setUids(String uids) {
		this.uids = uids;
	}

}
