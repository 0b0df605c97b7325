/*
 * Request with no fields of its own; the constructor sets its URL.
 */
package com.elrimex.elrimex.communication.data;

public class DrawGoldRequestData extends JSONRequestData {

	public DrawGoldRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/user/drawGold");
	}

}
