/*
 * Holds black_list, an ArrayList of strings that is null until set, with a plain getter and
 * setter.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

/**
 *      /api/other/getPwdBlackList
 * 
 * */
public class GetPwdBlackListResponseData extends JSONResponseData {

	private ArrayList<String> black_list;

	public ArrayList<String> getBlack_list() {
		return black_list;
	}

	public void setBlack_list(ArrayList<String> black_list) {
		this.black_list = black_list;
	}
	
}
