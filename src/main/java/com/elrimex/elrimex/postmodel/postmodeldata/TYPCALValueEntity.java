/*
 * Wraps a single caldef string, null until setCaldef is called.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class TYPCALValueEntity {
	private String caldef;

	public String getCaldef() {
		return caldef;
	}

	public void setCaldef(String caldef) {
		this.caldef = caldef;
	}
}
