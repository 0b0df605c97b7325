/*
 * Three strings, urldef, urlout and urlalo, each null until set; the accessors only store and
 * return them, with no URL parsing or checks.
 */
package com.elrimex.elrimex.postmodel.postmodeldata;

public class TYPURLValueEntity {

	private String urldef;
	private String urlout;
	private String urlalo;

	public String getUrlalo() {
		return urlalo;
	}

	public String getUrldef() {
		return urldef;
	}

	public String getUrlout() {
		return urlout;
	}

	public void setUrlalo(String urlalo) {
		this.urlalo = urlalo;
	}

	public void setUrldef(String urldef) {
		this.urldef = urldef;
	}

	public void setUrlout(String urlout) {
		this.urlout = urlout;
	}

}
