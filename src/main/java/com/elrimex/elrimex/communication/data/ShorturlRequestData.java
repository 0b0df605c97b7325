/*
 * Request sending one shortcode String, null until set, to an absolute address fixed in the
 * constructor.
 */
package com.elrimex.elrimex.communication.data;

public class ShorturlRequestData extends JSONRequestData{
	
	private String shortcode;

	public ShorturlRequestData() {
		super();
		setRequestUrl("https://www.forum.example/api/shorturl/get");
	}

	public String getShortcode() {
		return shortcode;
	}

	public void setShortcode(String shortcode) {
		this.shortcode = shortcode;
	}

}
