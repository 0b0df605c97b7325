/*
 * Holds paging, board ID and stage ID parameters for a diary search request, fixing its request
 * URL at construction and choosing a domain city each time the board ID is set.
 */
package com.elrimex.elrimex.communication.data;

/**
 * Diary List Request Data for search
 * 
 */
public class GetDiaryListForSearchRequestData extends JSONRequestData {
	// 当前页码
	private int page;
	// 分页大小
	private int perPage = 20;
	// 版块ID
	private long fid;
	private int stageId;
	
	public GetDiaryListForSearchRequestData() {
		// The constructor sets this URL, so callers only fill in parameters.
		setRequestUrl("#dynamic/api/app/getDiaryListForSearch");
	}

	public long getFid() {
		return fid;
	}

	public int getPage() {
		return page;
	}

	public int getPerPage() {
		return perPage;
	}

	public int getStageId() {
		return stageId;
	}

	public void setFid(long fid) {
		this.fid = fid;
		// Only an ID of exactly 94 selects "home"; any other value, 0 included, selects
		// "hangzhou".
		if (94L == fid) {
			setDominCity("home");
		} else {
			setDominCity("hangzhou");
		}
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}
	
	public void setStageId(int stageId) {
		this.stageId = stageId;
	}
}
