/*
 * Request for the getInsTag endpoint; it only sets the URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetInsTagRequestData extends JSONRequestData {
	
	public GetInsTagRequestData() {
		setRequestUrl("https://www.forum.example/api/user/getInsTag");
	}
}
