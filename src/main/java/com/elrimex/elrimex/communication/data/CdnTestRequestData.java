/*
 * Request payload for an idctest.gif probe: it stamps its creation time in t and holds four idc
 * values that stay 0 until set.
 */
package com.elrimex.elrimex.communication.data;

public class CdnTestRequestData extends JSONRequestData {
	long t;
	long idc1;
	long idc2;
	long idc3;
	long idc4;
	public CdnTestRequestData () {
		// t is milliseconds since the epoch at construction, so a reused instance keeps its first
		// timestamp unless setT is called.
		t = System.currentTimeMillis();
		setRequestUrl("https://" + "dm.site-a.example"
				+ "/idctest.gif");
	}
	public long getT() {
		return t;
	}
	public void setT(long t) {
		this.t = t;
	}
	public long getIdc1() {
		return idc1;
	}
	public void setIdc1(long idc1) {
		this.idc1 = idc1;
	}
	public long getIdc2() {
		return idc2;
	}
	public void setIdc2(long idc2) {
		this.idc2 = idc2;
	}
	public long getIdc3() {
		return idc3;
	}
	public void setIdc3(long idc3) {
		this.idc3 = idc3;
	}
	public long getIdc4() {
		return idc4;
	}
	public void setIdc4(long idc4) {
		this.idc4 = idc4;
	}

}
