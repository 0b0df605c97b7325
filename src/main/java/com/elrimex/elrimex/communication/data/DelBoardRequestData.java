package com.elrimex.elrimex.communication.data;

/**
 * <p>The delete favorite board request data class.</p>
 * @Description 删除订阅板块请求数据
 *
 */
public class DelBoardRequestData extends JSONRequestData {
	
	private long bid;

	/**
	 * The object constructor.
	 */
	public DelBoardRequestData() {
		// A full URL, unlike the "#dynamic" paths used by most requests in this package.
		setRequestUrl("https://www.forum.example/api/board/deleteSubscribeBoard");
	}
	
	public long getBid() {
		return bid;
	}
	
	public void setBid(long bid) {
		this.bid = bid;
	}
}
