/*
 * Holds a tag-list reply: a success flag, a must_select flag and the list of ThreadTag items, all
 * unset until a setter fills them.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.ThreadTag;

import java.util.List;

public class GetForumTagListResponseData extends JSONResponseData {
	private boolean must_select;
	private boolean success;
	private List<ThreadTag> tag_list;
	
	public boolean getMust_select() {
		return must_select;
	}

	public List<ThreadTag> getTag_list() {
		return tag_list;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setMust_select(boolean must_select) {
		this.must_select = must_select;
	}

	/**
	 * Returns this, so setSuccess can be chained; the other setters return void.
	 */
	public GetForumTagListResponseData setSuccess(boolean success) {
		this.success = success;
		return this;
	}

	public void setTag_list(List<ThreadTag> tag_list) {
		this.tag_list = tag_list;
	}
}
