/*
 * Response carrying a list of PostMoreData entries with an int total count.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetForumBoardByPublishCategoryResponseData extends JSONResponseData{
	
	/**
	 * Unlike list fields that start empty, this one is null until the setter runs.
	 */
	private List<PostMoreData> return_list;
	private int total_count;

	public List<PostMoreData> getReturn_list() {
		return return_list;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setReturn_list(List<PostMoreData> return_list) {
		this.return_list = return_list;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

}
