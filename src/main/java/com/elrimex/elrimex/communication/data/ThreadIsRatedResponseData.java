/*
 * Response to the isRated request with two maps. Neither map has a setter, and the getters return
 * the stored maps themselves, not copies.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.RateInfoData;

import java.util.HashMap;

public class ThreadIsRatedResponseData extends JSONResponseData {
	private HashMap<Integer, RateInfoData> rate_info;	
	
	private HashMap<String, Boolean> is_rated_map;

	public HashMap<String, Boolean> getIs_rated_map() {
		return is_rated_map;
	}

	public HashMap<Integer, RateInfoData> getRate_info() {
		return rate_info;
	}
	
}
