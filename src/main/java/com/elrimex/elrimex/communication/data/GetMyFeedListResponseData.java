/*
 * Carries one page of feed results, holding the raw feed items, a processed thread list that
 * callers assign separately, and paging counts for page size and total records.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.MyFeedItemData;
import com.elrimex.elrimex.model.ThreadNormalData;

import java.util.ArrayList;
import java.util.List;

public class GetMyFeedListResponseData extends JSONResponseData {

	// 每页记录数
	private long per_page;

	// 信息流列表
	public List<MyFeedItemData> feed_list = new ArrayList<MyFeedItemData>();
	
	// 处理后的数据
	public List<ThreadNormalData> handleData;

	// 所有记录总数
	private long total_count;

	public List<MyFeedItemData> getFeed_list() {
		return feed_list;
	}
	
	/**
	 * Returns null until setHandleData is called, whereas feed_list starts as an empty list.
	 */
	public List<ThreadNormalData> getHandleData() {
		return handleData;
	}

	public long getPer_page() {
		return per_page;
	}

	public long getTotal_count() {
		return total_count;
	}

	/**
	 * Stores the given reference as is, so a null argument replaces the default empty list.
	 */
	public void setFeed_list(List<MyFeedItemData> feed_list) {
		this.feed_list = feed_list;
	}

	/**
	 * Takes an ArrayList rather than a List, so callers must pass that concrete type.
	 */
	public void setHandleData(ArrayList<ThreadNormalData> handleData) {
		this.handleData = handleData;
	}

	public void setPer_page(long per_page) {
		this.per_page = per_page;
	}

	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}

}
