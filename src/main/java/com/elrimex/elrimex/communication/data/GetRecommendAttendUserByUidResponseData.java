/*
 * Carries a page of recommended users as AttentionResponseData items, plus the total record count
 * and the page size.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AttentionResponseData;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendAttendUserByUidResponseData extends JSONResponseData {

	private long total_count; // 查询总共有多少记录
	private int perPage; // 每页记录
	/**
	 * Starts as an empty list, so the getter returns non-null unless setRecommend_list is given
	 * null.
	 */
	private List<AttentionResponseData> recommend_list = new ArrayList<AttentionResponseData>();

	public int getPerPage() {
		return perPage;
	}

	public List<AttentionResponseData> getRecommend_list() {
		return recommend_list;
	}

	public long getTotal_count() {
		return total_count;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

	public void setRecommend_list(List<AttentionResponseData> recommend_list) {
		this.recommend_list = recommend_list;
	}

	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}

}
