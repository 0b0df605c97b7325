/*
 * Parameterless request whose constructor sets the getPwdBlackList path with the #dynamic prefix.
 */
package com.elrimex.elrimex.communication.data;

/**
 *      /api/other/getPwdBlackList
 * 
 * */
public class GetPwdBlackListRequestData extends JSONRequestData {

	public GetPwdBlackListRequestData() {
		super();
		setRequestUrl("#dynamic/api/other/getPwdBlackList");
	}

}
