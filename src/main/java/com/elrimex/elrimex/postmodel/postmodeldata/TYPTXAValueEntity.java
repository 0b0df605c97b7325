/*
 * Holds three strings, strhinwhere, txadef and txahin, plus an int txalen.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class TYPTXAValueEntity {
	private String strhinwhere;
	private String txadef;
	private String txahin;
	/**
	 * txalen defaults to 0 and is only stored; no code here trims or checks txadef against it.
	 */
	private int txalen;

	public String getStrhinwhere() {
		return strhinwhere;
	}

	public String getTxadef() {
		return txadef;
	}

	public String getTxahin() {
		return txahin;
	}

	public int getTxalen() {
		return txalen;
	}

	public void setStrhinwhere(String strhinwhere) {
		this.strhinwhere = strhinwhere;
	}

	public void setTxadef(String txadef) {
		this.txadef = txadef;
	}

	public void setTxahin(String txahin) {
		this.txahin = txahin;
	}

	public void setTxalen(int txalen) {
		this.txalen = txalen;
	}
}
