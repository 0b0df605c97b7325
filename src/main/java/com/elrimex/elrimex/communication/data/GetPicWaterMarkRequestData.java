/*
 * Request for the picture watermark endpoint at an absolute URL. It carries one long bid, which
 * stays 0 until setBid is called.
 */
package com.elrimex.elrimex.communication.data;

/**
 *      /api/app/getPicWatermark
 * 
 * */
public class GetPicWaterMarkRequestData extends JSONRequestData {

	private long bid;

	public GetPicWaterMarkRequestData() {
		super();
		setRequestUrl("https://www.forum.example/api/app/getPicWatermark");
	}

	public long getBid() {
		return bid;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	

}
