/*
 * Request for getHotForumList, carrying a tag id and two separate paging pairs: pageSize with
 * page, and forumPageSize with forumPage. None has an initializer, so the ints are 0 and tagid is
 * null until set.
 */
package com.elrimex.elrimex.communication.data;

public class GetHotForumListRequestData extends JSONRequestData {

	private String tagid;
	private int pageSize;
	private int page;
	private int forumPageSize;
	private int forumPage;
	
	public GetHotForumListRequestData() {
		setRequestUrl("https://www.forum.example/api/forum/getHotForumList");
	}

	public int getForumPageSize() {
		return forumPageSize;
	}

	public void setForumPageSize(int forumPageSize) {
		this.forumPageSize = forumPageSize;
	}

	public int getForumPage() {
		return forumPage;
	}

	public void setForumPage(int forumPage) {
		this.forumPage = forumPage;
	}

	public String getTagid() {
		return tagid;
	}

	public void setTagid(String tagid) {
		this.tagid = tagid;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
	
}
