/*
 * Holds one page of favourite threads with total_count and per_page for paging. Both counts read 0
 * until set.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetMyFavoriteThreadResponseData extends JSONResponseData{

	private List<MyFavoriteResponseData> thread_list;
	private int total_count;
	private int per_page;
	/**
	 * Starting with an empty list lets callers loop over thread_list with no null check when no
	 * setter has run, though setThread_list(null) would put null back.
	 */
	public GetMyFavoriteThreadResponseData(){
		super();
		thread_list = new ArrayList<MyFavoriteResponseData>();
	}
	public int getPer_page() {
		return per_page;
	}
	public List<MyFavoriteResponseData> getThread_list() {
		return thread_list;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}
	public void setThread_list(List<MyFavoriteResponseData> thread_list) {
		this.thread_list = thread_list;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	
}
