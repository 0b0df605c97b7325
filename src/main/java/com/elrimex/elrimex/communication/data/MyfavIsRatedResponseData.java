/*
 * A response that adds a count and two text fields; the text fields start as empty strings, so
 * their getters return "" rather than null until they are set.
 */
package com.elrimex.elrimex.communication.data;

public class MyfavIsRatedResponseData extends JSONResponseData {

	/**
	 * A primitive, so it reads 0 when it was never set.
	 */
	private int count;

	private String is_rated_map = "";
	
	private String rate_info="";

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getIs_rated_map() {
		return is_rated_map;
	}

	public void setIs_rated_map(String is_rated_map) {
		this.is_rated_map = is_rated_map;
	}

	public String getRate_info() {
		return rate_info;
	}

	public void setRate_info(String rate_info) {
		this.rate_info = rate_info;
	}
	

}
