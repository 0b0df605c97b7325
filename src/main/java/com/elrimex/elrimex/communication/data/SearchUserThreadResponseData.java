/*
 * Response holding one page of a user's thread search: a list of UserPostData entries plus the
 * paging numbers page, per_page and total_count, each read and written through plain getters and
 * setters.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class SearchUserThreadResponseData extends JSONResponseData {
	private List<UserPostData> my_thread_list;
	private int page;
	private int per_page;
	private long total_count;
	
	public SearchUserThreadResponseData() {
		// The list starts empty so a new response returns a list rather than null, unless
		// setMy_thread_list later stores null.
		this.my_thread_list = new ArrayList<UserPostData>();
	}

	public List<UserPostData> getMy_thread_list() {
		return my_thread_list;
	}

	public int getPage() {
		return page;
	}

	public int getPer_page() {
		return per_page;
	}

	public long getTotal_count() {
		return total_count;
	}

	public void setMy_thread_list(List<UserPostData> my_thread_list) {
		this.my_thread_list = my_thread_list;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public void setTotal_count(long total_count) {
		this.total_count = total_count;
	}

}
