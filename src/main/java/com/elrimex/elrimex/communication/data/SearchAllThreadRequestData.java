/*
 * Thread search request that combines keyword and category with paging, ordering and time settings
 * for getAllThreadForSearch.
 */
package com.elrimex.elrimex.communication.data;

public class SearchAllThreadRequestData extends JSONRequestData {
	
	private String categoryName, keyword;
	/**
	 * The defaults are orderBy 0, timeType 0 and perPage 20, and page is 0 because it has no
	 * initializer.
	 */
	private int orderBy = 0, page, perPage = 20, timeType = 0;
	/**
	 * allCity starts false and changes only through setAllCity.
	 */
	private boolean allCity = false;

	public String getCategoryName() {
		return categoryName;
	}
	public String getKeyword() {
		return keyword;
	}
	public int getOrderBy() {
		return orderBy;
	}
	public int getPage() {
		return page;
	}
	public int getPerPage() {
		return perPage;
	}
	public int getTimeType() {
		return timeType;
	}
	public boolean isAllCity() {
		return allCity;
	}

	public void setAllCity(boolean allCity) {
		this.allCity = allCity;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}
	public void setTimeType(int timeType) {
		this.timeType = timeType;
	}

	public SearchAllThreadRequestData() {
		super();
		setRequestUrl("#dynamic/api/thread/getAllThreadForSearch");
	}
}
