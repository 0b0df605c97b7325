/*
 * Holds a default string seldef and an ArrayList of option strings; nothing checks that seldef
 * appears in values.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

import java.util.ArrayList;

public class TYPSELValueEntity {
	private String seldef;
	private ArrayList<String> values;

	public String getSeldef() {
		return seldef;
	}

	public ArrayList<String> getValues() {
		return values;
	}

	public void setSeldef(String seldef) {
		this.seldef = seldef;
	}

	public void setValues(ArrayList<String> values) {
		this.values = values;
	}
}
