/*
 * Holds the fid strings as an array that stays null until set; the getter hands back the array
 * itself, not a copy.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyFavFidsResponseData extends JSONResponseData{
	private String[] fid_list;

	public String[] getFid_list() {
		return fid_list;
	}

	public void setFid_list(String[] fid_list) {
		this.fid_list = fid_list;
	}


	
}
