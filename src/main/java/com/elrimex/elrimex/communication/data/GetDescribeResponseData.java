/*
 * JSON response carrying a single pic_map string, which is null until setPic_map is called.
 */
package com.elrimex.elrimex.communication.data;

public class GetDescribeResponseData extends JSONResponseData {

	private String pic_map;

	public String getPic_map() {
		return pic_map;
	}

	public void setPic_map(String pic_map) {
		this.pic_map = pic_map;
	}
}
