/*
 * Carries paging values for the message-list request: a limit, a nextDate string and a nextNew
 * flag. Unless set, they are 0, null and false, and the constructor only fixes the URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetListRequestData extends JSONRequestData {
	private int limit;
	private String nextDate;
	private boolean nextNew;
	
	public int getLimit() {
		return limit;
	}
	public String getNextDate() {
		return nextDate;
	}
	public boolean isNextNew() {
		return nextNew;
	}
	public GetListRequestData() {
		super();
		this.setRequestUrl("#dynamic/api/msg/getList");
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public void setNextDate(String nextDate) {
		this.nextDate = nextDate;
	}
	public void setNextNew(boolean nextNew) {
		this.nextNew = nextNew;
	}
}
