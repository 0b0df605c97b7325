/*
 * Carries one string, jsonStr, which stays null until setJsonStr is called; the constructor sets
 * the request URL.
 */
package com.elrimex.elrimex.communication.data;

public class AddUserInfoRequestData extends JSONRequestData {

	private String jsonStr;

	public AddUserInfoRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/user/addUserInfo");
	}

	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}

	public String getJsonStr() {
		return jsonStr;
	}

}
