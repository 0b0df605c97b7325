/*
 * Response with uid, total_gold and gold, all strings. gold starts as "0" while the other two
 * start empty, so an unset gold still parses as a number.
 */
package com.elrimex.elrimex.communication.data;

public class DrawGoldResponseData extends JSONResponseData {
	private String uid = "";
	private String total_gold = "";
	private String gold = "0";

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getTotal_gold() {
		return total_gold;
	}

	public void setTotal_gold(String total_gold) {
		this.total_gold = total_gold;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

}
