/*
 * Holds a default string raddef and an ArrayList of option strings; nothing checks that raddef
 * appears in values.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

import java.util.ArrayList;

public class TYPRADValueEntity {
	private String raddef;
	private ArrayList<String> values;

	public String getRaddef() {
		return raddef;
	}

	public ArrayList<String> getValues() {
		return values;
	}

	public void setRaddef(String raddef) {
		this.raddef = raddef;
	}

	public void setValues(ArrayList<String> values) {
		this.values = values;
	}
}
