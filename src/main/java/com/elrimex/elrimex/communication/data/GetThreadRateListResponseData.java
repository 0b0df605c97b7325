/*
 * Response holding rate_list as one String, not a list, which starts empty rather than null.
 */
package com.elrimex.elrimex.communication.data;

public class GetThreadRateListResponseData extends JSONResponseData {
	private String rate_list = "";

	public String getRate_list() {
		return rate_list;
	}

	public void setRate_list(String rate_list) {
		this.rate_list = rate_list;
	}
}
