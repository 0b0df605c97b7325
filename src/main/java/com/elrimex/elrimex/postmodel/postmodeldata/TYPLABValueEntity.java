/*
 * Holds a single labhin string, null until setLabhin is called.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class TYPLABValueEntity {

	private String labhin;

	public String getLabhin() {
		return labhin;
	}

	public void setLabhin(String labhin) {
		this.labhin = labhin;
	}
}
