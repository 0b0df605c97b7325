/*
 * Response that maps string keys to fan counts.
 */
package com.elrimex.elrimex.communication.data;

import java.util.HashMap;

public class GetFansCountResponseData extends JSONResponseData{

	/**
	 * Null until set. Looking up an absent key gives null, and unboxing that null to int throws
	 * NullPointerException.
	 */
	private HashMap<String, Integer> fans_count_map;
	
	public HashMap<String, Integer> getFans_count_map() {
		return fans_count_map;
	}

	public void setFans_count_map(HashMap<String, Integer> fans_count_map) {
		this.fans_count_map = fans_count_map;
	}
	
}
