/*
 * JSON request with no parameters; the constructor only fixes its request URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetDiscoveryListRequestData extends JSONRequestData {
	public GetDiscoveryListRequestData() {
		super();
		this.setRequestUrl("https://www.forum.example/api/board/getDiscoveryList");
	}
}
