/*
 * A response whose tag_list array stays null until it is set, so callers must check for null
 * before iterating.
 */
package com.elrimex.elrimex.communication.data;

public class SearchTagResponseData extends JSONResponseData {

	private String[] tag_list;

	public String[] getTag_list() {
		return tag_list;
	}

	public void setTag_list(String[] tag_list) {
		this.tag_list = tag_list;
	}
}
