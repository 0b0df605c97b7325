/*
 * Request for zan counts that sends two id strings to the count URL set in the constructor. Both
 * fields stay null until set.
 */
package com.elrimex.elrimex.communication.data;

public class ZanCountRequestData extends JSONRequestData {

	private String categoryObjectIds;
	private String categoryRelationObjectIds;

	public ZanCountRequestData() {
		super();
		// Absolute URL, unlike the "#dynamic" paths used by some other requests here.
		setRequestUrl("https://www.community.example/zan/count");
	}

	public String getCategoryObjectIds() {
		return categoryObjectIds;
	}

	public String getCategoryRelationObjectIds() {
		return categoryRelationObjectIds;
	}

	public void setCategoryObjectIds(String categoryObjectIds) {
		this.categoryObjectIds = categoryObjectIds;
	}

	public void setCategoryRelationObjectIds(String categoryRelationObjectIds) {
		this.categoryRelationObjectIds = categoryRelationObjectIds;
	}
}
