/*
 * Reply to the attention search that carries a list of AttentionResponseData, with per_page and
 * total_count kept as strings.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AttentionResponseData;

import java.util.ArrayList;
import java.util.List;

public class SearchAttentionByNameResponseData extends JSONResponseData {
	/**
	 * The list starts as an empty ArrayList, so getFans_list returns a list rather than null until
	 * setFans_list replaces it, possibly with null.
	 */
	private List<AttentionResponseData> fans_list = new ArrayList<AttentionResponseData>();
	private String per_page, total_count;

	public List<AttentionResponseData> getFans_list() {
		return fans_list;
	}
	public String getPer_page() {
		return per_page;
	}
	public String getTotal_count() {
		return total_count;
	}

	public void setFans_list(List<AttentionResponseData> fans_list) {
		this.fans_list = fans_list;
	}
	public void setPer_page(String per_page) {
		this.per_page = per_page;
	}
	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

}
