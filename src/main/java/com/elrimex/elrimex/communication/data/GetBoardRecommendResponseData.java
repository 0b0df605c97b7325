package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetBoardRecommendResponseData extends JSONResponseData {
	/**
	 * Starts as an empty list, so the getter returns null only after setReturn_list(null).
	 */
	private List<PostMoreData> return_list = new ArrayList<PostMoreData>();// 推荐帖子
	/**
	 * Read as given; nothing here ties it to the size of return_list.
	 */
	private int total_count;
	/**
	 * Null until set.
	 */
	private String version;

	/**
	 * @return the return_list
	 */
	public List<PostMoreData> getReturn_list() {
		return return_list;
	}

	/**
	 * @return the total_count
	 */
	public int getTotal_count() {
		return total_count;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param return_list
	 *            the return_list to set
	 */
	public void setReturn_list(List<PostMoreData> return_list) {
		this.return_list = return_list;
	}

	/**
	 * @param total_count
	 *            the total_count to set
	 */
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

}
