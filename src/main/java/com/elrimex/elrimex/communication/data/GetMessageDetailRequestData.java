/*
 * Request for getDialogueList: page starts at 1, perPage and rid at 0, sortDesc at true, and
 * startTime at a fixed text with no accessor here.
 */
package com.elrimex.elrimex.communication.data;

public class GetMessageDetailRequestData extends JSONRequestData {
	
	private long page=1;
	private long perPage;
	private long rid;
	private String startTime="1900-01-1 18:00:00";
	/**
	 * Boxed Boolean, so setSortDesc can store null as well as true or false.
	 */
	private Boolean sortDesc=true;
	public GetMessageDetailRequestData() {
		setRequestUrl("https://www.forum.example/api/message/getDialogueList");
	}
	
	public long getPage() {
		return page;
	}
	public void setPage(long page) {
		this.page = page;
	}
	public long getPerPage() {
		return perPage;
	}
	public void setPerPage(long perPage) {
		this.perPage = perPage;
	}
	public long getRid() {
		return rid;
	}
	public void setRid(long rid) {
		this.rid = rid;
	}
	public Boolean getSortDesc() {
		return sortDesc;
	}
	public void setSortDesc(Boolean sortDesc) {
		this.sortDesc = sortDesc;
	}
}
