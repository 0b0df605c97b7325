/*
 * Request for diary tag info, sent to a fixed URL, with a category id that callers may override.
 */
package com.elrimex.elrimex.communication.data;

public class GetDiaryTagInfoRequestData extends JSONRequestData{
	
	/**
	 * The field initializer runs before the constructor body, so 16 is in place from construction
	 * onward.
	 */
	private int categoryId = 16;
	
	public GetDiaryTagInfoRequestData() {
		setRequestUrl("https://www.forum.example/api/app/getDiaryTagInfo");
	}

	public int getCategoryId() {
		return categoryId;
	}

	/**
	 * 类别id，默认16
	 * @param categoryId
	 */
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	
}
