/*
 * Request for getHomeAddBoardList whose values start at types "7", page 1 and 50 per page; the
 * fields are public, so callers may change them directly.
 */
package com.elrimex.elrimex.communication.data;

public class GetHomeAddBoardListRequestData extends JSONRequestData {
	
	public String types = "7";
	public int page = 1;
	public int perPage = 50;
	
	public GetHomeAddBoardListRequestData() {
		setRequestUrl("https://www.forum.example/api/board/getHomeAddBoardList");
	}

	public String getTypes() {
		return types;
	}

	public int getPage() {
		return page;
	}

	public int getPerPage() {
		return perPage;
	}
}
