/*
 * Request payload that blacklists the board given by bid through a fixed site-a URL; bid stays 0
 * until set.
 */
package com.elrimex.elrimex.communication.data;

public class AddBoardBlacklistRequestData extends JSONRequestData {

	private long bid = 0;

	public AddBoardBlacklistRequestData() {
		setRequestUrl("https://" + "www.site-a.example"
				+ "/api/board/addBoardBlacklist");
	}

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}
}
