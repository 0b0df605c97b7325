/*
 * Request payload that subscribes to the board given by bid, sent to a fixed site-a URL.
 */
package com.elrimex.elrimex.communication.data;

public class AddAlbumRequestData extends JSONRequestData {
	
	private long bid;
	
	public AddAlbumRequestData() {
		setRequestUrl("https://" + "www.site-a.example/api/board/addSubscribeBoard");
	}

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

}
