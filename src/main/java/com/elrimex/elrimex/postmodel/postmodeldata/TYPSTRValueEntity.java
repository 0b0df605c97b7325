/*
 * Holds three strings, strdef, strhin and strhinwhere, plus an int strlen.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class TYPSTRValueEntity {
	private String strdef;
	private String strhin;
	private String strhinwhere;
	/**
	 * strlen defaults to 0 and is only stored; no code here trims or checks strdef against it.
	 */
	private int strlen;

	public String getStrdef() {
		return strdef;
	}

	public String getStrhin() {
		return strhin;
	}

	public String getStrhinwhere() {
		return strhinwhere;
	}

	public int getStrlen() {
		return strlen;
	}

	public void setStrdef(String strdef) {
		this.strdef = strdef;
	}

	public void setStrhin(String strhin) {
		this.strhin = strhin;
	}

	public void setStrhinwhere(String strhinwhere) {
		this.strhinwhere = strhinwhere;
	}

	public void setStrlen(int strlen) {
		this.strlen = strlen;
	}
}
