/*
 * Response for a page of fans: the fan entries, the page size and the total count.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AttentionResponseData;

import java.util.ArrayList;
import java.util.List;

public class GetFansResponseData extends JSONResponseData {

	/**
	 * Starts empty, not null. total_count is a long while per_page is an int, and both start at 0.
	 */
	private List<AttentionResponseData> fans_list = new ArrayList<AttentionResponseData>();
	private int per_page;
	private long total_count;

	public List<AttentionResponseData> getFans_list() {
		return fans_list;
	}

	public int getPer_page() {
		return per_page;
	}

	public long getTotal_count() {
		return total_count;
	}

	public void setFans_list(List<AttentionResponseData> fans_list) {
		this.fans_list = fans_list;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}

}
