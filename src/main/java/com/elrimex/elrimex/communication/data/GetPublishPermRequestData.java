/*
 * Request carrying one fids string, empty by default, for the getPublishPerm path with the
 * #dynamic prefix. The setter stores the value unchanged, null included.
 */
package com.elrimex.elrimex.communication.data;

/**
 * /api/forum/getPublishPerm 获取当前板块发帖权限
 */
public class GetPublishPermRequestData extends JSONRequestData {

	private String fids = "";

	public GetPublishPermRequestData() {
		super();
		setRequestUrl("#dynamic/api/forum/getPublishPerm");
	}

	public String getFids() {
		return fids;
	}

	public void setFids(String fids) {
		this.fids = fids;
	}
}
