/*
 * Request carrying one int publishId, which is 0 unless set. It is sent to the getPublishContent
 * path under the #dynamic prefix.
 */
package com.elrimex.elrimex.communication.data;

public class GetPublishContentRequestData extends JSONRequestData {
	private int  publishId=0;

	public GetPublishContentRequestData() {
		super();
		setRequestUrl("#dynamic/api/other/getPublishContent");
	}

	public int  getPublishId() {
		return publishId;
	}

	public void setPublishId(int  publishId) {
		this.publishId = publishId;
	}

	

}
