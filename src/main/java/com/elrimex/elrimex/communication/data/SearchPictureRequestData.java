/*
 * Picture search request with a keyword, paging and two mode fields, sent to the searchPicture
 * address set in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class SearchPictureRequestData extends JSONRequestData {
	
	private String keyword;
	private int page, perPage, picType, orderBy;

	public String getKeyword() {
		return keyword;
	}
	public int getPage() {
		return page;
	}
	public int getPerPage() {
		return perPage;
	}
	public int getPicType() {
		return picType;
	}
	public int getOrderBy() {
		return orderBy;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}
	public void setPicType(int picType) {
		this.picType = picType;
	}
	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}

	public SearchPictureRequestData() {
		super();
		setRequestUrl("https://www.forum.example/api/thread/searchPicture");
		// picType and orderBy are set to 1 here instead of the int default of 0, while page and
		// perPage have no default and stay 0 until set, unlike other search requests that default
		// perPage to 20.
		picType = 1;
		orderBy = 1;
	}
}
