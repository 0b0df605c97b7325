/*
 * Paged feed request whose defaults ask for page 1 with 10 items and feed type 1. Callers change
 * the defaults through the setters before sending.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyFeedListRequestData extends JSONRequestData{

	/**
	 * A fresh request therefore covers items 1 to 10; setPage(2) with the same perPage moves to
	 * items 11 to 20.
	 */
	private long page = 1;
	private long perPage = 10;
	private long feedTypes = 1;
	public GetMyFeedListRequestData(){
		super();
		setRequestUrl("#dynamic/api/feed/getFriendFeed");
	}
	public long getFeedTypes() {
		return feedTypes;
	}
	public long getPage() {
		return page;
	}
	public long getPerPage() {
		return perPage;
	}
	public void setFeedTypes(long feedTypes) {
		this.feedTypes = feedTypes;
	}
	public void setPage(long page) {
		this.page = page;
	}
	public void setPerPage(long perPage) {
		this.perPage = perPage;
	}
		
	
}
