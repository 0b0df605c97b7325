/*
 * Response whose five values, uid, days, coinnum, nextcoinnum and prestige, are all kept as
 * strings that start empty. Callers must parse any they need as numbers, and an unset value gives
 * an empty string rather than 0.
 */
package com.elrimex.elrimex.communication.data;

public class CheckinResponseData extends JSONResponseData {

	private String uid = "";
	private String days = "";
	private String coinnum = "";
	private String nextcoinnum = "";
	private String prestige = "";

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getCoinnum() {
		return coinnum;
	}

	public void setCoinnum(String coinnum) {
		this.coinnum = coinnum;
	}

	public String getNextcoinnum() {
		return nextcoinnum;
	}

	public void setNextcoinnum(String nextcoinnum) {
		this.nextcoinnum = nextcoinnum;
	}

	public String getPrestige() {
		return prestige;
	}

	public void setPrestige(String prestige) {
		this.prestige = prestige;
	}

}
