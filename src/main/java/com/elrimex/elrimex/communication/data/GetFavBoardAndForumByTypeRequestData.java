/*
 * Request for the favourite boards and forums of one type, one page at a time, sent to a fixed
 * URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetFavBoardAndForumByTypeRequestData extends JSONRequestData {

	private int page;
	private int perPage;
	private int favType;

	/**
	 * Defaults are page 1, perPage 30 and favType 0. The setters accept any int without checks.
	 */
	public GetFavBoardAndForumByTypeRequestData() {
		page = 1;
		perPage = 30;
		favType = 0;
		setRequestUrl("https://www.forum.example/api/board/getFavBoardAndForumByType");
	}

	public int getFavType() {
		return favType;
	}

	public int getPage() {
		return page;
	}

	public int getPerPage() {
		return perPage;
	}

	public void setFavType(int favType) {
		this.favType = favType;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

}
