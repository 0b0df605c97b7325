/*
 * JSON request with no parameters; the constructor only fixes its request URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetAllTagRequestData extends JSONRequestData {
	public GetAllTagRequestData() {
		super();
		this.setRequestUrl("https://www.forum.example/api/forum/getInsLabelList");
	}
}
