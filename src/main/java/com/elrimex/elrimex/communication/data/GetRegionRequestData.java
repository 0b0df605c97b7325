/*
 * Request for regions at a fixed absolute URL, carrying a regionId string.
 */
package com.elrimex.elrimex.communication.data;

public class GetRegionRequestData extends JSONRequestData {
	String regionId;

	public GetRegionRequestData() {
		setRequestUrl("https://www.forum.example/api/region/getRegion");
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

}
