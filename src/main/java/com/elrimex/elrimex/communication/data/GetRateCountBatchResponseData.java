/*
 * Holds four maps keyed by string: two Boolean maps for rated and zan state, and two Integer maps
 * for their counts. The fields are public and also have getters and setters, so callers can read
 * or replace them either way.
 */
package com.elrimex.elrimex.communication.data;

import java.util.HashMap;

/**
 * getRateCountBatch 批量获取评分数量接口
 * 
 * 
 */
public class GetRateCountBatchResponseData extends JSONResponseData {

	public HashMap<String, Boolean> is_rated_map;
	public HashMap<String, Boolean> is_zan_map;
	/**
	 * A missing key returns null, and unboxing that null into an int throws.
	 */
	public HashMap<String, Integer> rate_count_map;
	public HashMap<String, Integer> zan_count_map;

	public HashMap<String, Boolean> getIs_rated_map() {
		return is_rated_map;
	}

	public HashMap<String, Boolean> getIs_zan_map() {
		return is_zan_map;
	}

	public HashMap<String, Integer> getRate_count_map() {
		return rate_count_map;
	}

	public HashMap<String, Integer> getZan_count_map() {
		return zan_count_map;
	}

	public void setIs_rated_map(HashMap<String, Boolean> is_rated_map) {
		this.is_rated_map = is_rated_map;
	}

	public void setIs_zan_map(HashMap<String, Boolean> is_zan_map) {
		this.is_zan_map = is_zan_map;
	}

	public void setRate_count_map(HashMap<String, Integer> rate_count_map) {
		this.rate_count_map = rate_count_map;
	}

	public void setZan_count_map(HashMap<String, Integer> zan_count_map) {
		this.zan_count_map = zan_count_map;
	}
}
