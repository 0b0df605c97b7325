/*
 * Request for an exp_sign value for one board id, sent to a fixed URL. bid starts null.
 */
package com.elrimex.elrimex.communication.data;

public class GetExpSignRequestData extends JSONRequestData {

	private String bid;

	public GetExpSignRequestData() {
		setRequestUrl("https://www.forum.example/api/app/getExpSign");
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

}
