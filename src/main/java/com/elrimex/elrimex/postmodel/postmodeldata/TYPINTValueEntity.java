/*
 * Holds five strings: intdef, inthin, intmin, intmax and strhinwhere, each null until set.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class TYPINTValueEntity {
	private String intdef;
	private String inthin;
	/**
	 * intmin and intmax are kept as strings rather than numbers, so no range check happens here; a
	 * min above max, or text that is not a number, is stored as given.
	 */
	private String intmax;
	private String intmin;
	private String strhinwhere;

	public String getIntdef() {
		return intdef;
	}

	public String getInthin() {
		return inthin;
	}

	public String getIntmax() {
		return intmax;
	}

	public String getIntmin() {
		return intmin;
	}

	public String getStrhinwhere() {
		return strhinwhere;
	}

	public void setIntdef(String intdef) {
		this.intdef = intdef;
	}

	public void setInthin(String inthin) {
		this.inthin = inthin;
	}

	public void setIntmax(String intmax) {
		this.intmax = intmax;
	}

	public void setIntmin(String intmin) {
		this.intmin = intmin;
	}

	public void setStrhinwhere(String strhinwhere) {
		this.strhinwhere = strhinwhere;
	}
}
