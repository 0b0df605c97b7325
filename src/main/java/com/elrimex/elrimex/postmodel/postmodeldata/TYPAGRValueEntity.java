/*
 * Two-field bean: a boolean agrDef that starts false and a values string that stays null until
 * set.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class TYPAGRValueEntity {
	private boolean agrDef;
	private String values;

	public String getValues() {
		return values;
	}

	public boolean isAgrDef() {
		return agrDef;
	}

	public void setAgrDef(boolean agrDef) {
		this.agrDef = agrDef;
	}

	public void setValues(String values) {
		this.values = values;
	}
}
