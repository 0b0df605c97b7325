/*
 * Tag search request for searchForumTagList that carries a keyword with paging and a tag type.
 */
package com.elrimex.elrimex.communication.data;

public class SearchForumTagListRequestData extends JSONRequestData {
	
	private String keyword;
	/**
	 * perPage defaults to 20 and tagType to 1, while page has no initializer and reads 0 until
	 * setPage is called.
	 */
	private int page, perPage = 20, tagType = 1;

	public String getKeyword() {
		return keyword;
	}
	public int getPage() {
		return page;
	}
	public int getPerPage() {
		return perPage;
	}
	public int getTagType() {
		return tagType;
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
	public void setTagType(int tagType) {
		this.tagType = tagType;
	}

	public SearchForumTagListRequestData() {
		super();
		setRequestUrl("#dynamic/api/thread/searchForumTagList");
	}
}
