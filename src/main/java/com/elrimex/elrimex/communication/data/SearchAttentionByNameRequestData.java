/*
 * Request that searches the attention list by userName. None of the three fields has an
 * initializer, so limit reads 0 and onlyAttendMe reads false until they are set.
 */
package com.elrimex.elrimex.communication.data;

public class SearchAttentionByNameRequestData extends JSONRequestData {
	
	private boolean onlyAttendMe;
	private int limit;
	private String userName;

	public boolean isOnlyAttendMe() {
		return onlyAttendMe;
	}
	public int getLimit() {
		return limit;
	}
	public String getUserName() {
		return userName;
	}

	public void setOnlyAttendMe(boolean onlyAttendMe) {
		this.onlyAttendMe = onlyAttendMe;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public SearchAttentionByNameRequestData() {
		super();
		setRequestUrl("#dynamic/api/fans/searchAttentionByName");
	}
}
