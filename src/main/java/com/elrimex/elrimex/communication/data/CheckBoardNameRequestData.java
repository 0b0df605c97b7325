/*
 * Carries a name, null until setName is called, and a boardType that starts at 7 with no setter in
 * this class; the constructor sets the URL.
 */
package com.elrimex.elrimex.communication.data;

public class CheckBoardNameRequestData extends JSONRequestData {

	private String name;
	private int boardType = 7;

	public CheckBoardNameRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/board/checkBoardName");
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
