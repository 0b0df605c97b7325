/*
 * Holds a list of default reason strings and a list of MyRateData entries for the rate limit
 * response.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.MyRateData;

import java.util.ArrayList;
import java.util.List;

public class GetRateLimitResponseData extends JSONResponseData {

	/**
	 * default_reason is null until set, while rate_list starts as an empty ArrayList, so only
	 * rate_list is non-null by default.
	 */
	private ArrayList<String> default_reason;//默认评分理由
	private List<MyRateData> rate_list = new ArrayList<MyRateData>();
 
	public ArrayList<String> getDefault_reason() {
		return default_reason;
	}

	public List<MyRateData> getRate_list() {
		return rate_list;
	}

	public void setDefault_reason(ArrayList<String> default_reason) {
		this.default_reason = default_reason;
	}

	public void setRate_list(List<MyRateData> rate_list) {
		this.rate_list = rate_list;
	}

	
	
}
