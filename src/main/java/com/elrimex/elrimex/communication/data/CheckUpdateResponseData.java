/*
 * Response holding check_update_map as one string, empty by default; its field is package-private,
 * not private.
 */
package com.elrimex.elrimex.communication.data;

public class CheckUpdateResponseData extends JSONResponseData {

	String check_update_map = "";

	public CheckUpdateResponseData() {
		super();
	}

	public String getCheck_update_map() {
		return check_update_map;
	}

	public void setCheck_update_map(String check_update_map) {
		this.check_update_map = check_update_map;
	}
	
}
