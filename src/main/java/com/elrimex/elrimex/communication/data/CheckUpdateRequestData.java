/*
 * Carries one string, tids, which stays null until setTids is called; the constructor sets the
 * request URL.
 */
package com.elrimex.elrimex.communication.data;

public class CheckUpdateRequestData extends JSONRequestData {

	private String tids;

	public CheckUpdateRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/novel/checkUpdate");
	}

	public String getTids() {
		return tids;
	}

	public void setTids(String tids) {
		this.tids = tids;
	}

}
