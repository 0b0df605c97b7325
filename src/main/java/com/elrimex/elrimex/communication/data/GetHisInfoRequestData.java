/*
 * Holds the uids and four include flags for the user-info request. The no-arg constructor fixes
 * the URL, and the second constructor also sets dominCity. All four flags start false, and each
 * stays off unless its setter is called with true.
 */
package com.elrimex.elrimex.communication.data;

public class GetHisInfoRequestData extends JSONRequestData {
	/**
	 * uids is one String, not a list, so joining several ids into it is left to the caller.
	 */
	private String uids;
	private boolean withBoardNum = false;
	private boolean withVisitNum = false;
	private boolean withCommentNum = false;
	private boolean withLouNewsNum = false;
	
	public GetHisInfoRequestData() {
		super();
		this.setRequestUrl("#dynamic/api/user/getUserInfoByUids");
	}

	/**
	 * dominCity picks the city host that "#dynamic" stands for.
	 */
	public GetHisInfoRequestData(String dominCity) {
		// this() runs the no-arg constructor first, so the URL is already set before setDominCity
		// runs.
		this();
		setDominCity(dominCity);
	}
	public String getUids() {
		return uids;
	}
	public boolean isWithBoardNum() {
		return withBoardNum;
	}
	public boolean isWithCommentNum() {
		return withCommentNum;
	}
	public boolean isWithLouNewsNum() {
		return withLouNewsNum;
	}
	public boolean isWithVisitNum() {
		return withVisitNum;
	}
	public void setUids(String uids) {
		this.uids = uids;
	}
	public void setWithBoardNum(boolean withBoardNum) {
		this.withBoardNum = withBoardNum;
	}
	public void setWithCommentNum(boolean withCommentNum) {
		this.withCommentNum = withCommentNum;
	}
	public void setWithLouNewsNum(boolean withLouNewsNum) {
		this.withLouNewsNum = withLouNewsNum;
	}
	public void setWithVisitNum(boolean withVisitNum) {
		this.withVisitNum = withVisitNum;
	}
}
