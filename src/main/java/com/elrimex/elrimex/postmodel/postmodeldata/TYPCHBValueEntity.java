/*
 * Holds a values list, a separate chbdef list and a chblim string; the lists are stored and
 * returned by reference, so changes made through a getter's result show up in this object.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

import java.util.List;

public class TYPCHBValueEntity {
	private List<String> chbdef;
	private String chblim;
	private List<String> values;

	public String getChblim() {
		return chblim;
	}

	public void setChblim(String chblim) {
		this.chblim = chblim;
	}

	public List<String> getChbdef() {
		return chbdef;
	}

	public void setChbdef(List<String> chbdef) {
		this.chbdef = chbdef;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
