/*
 * Request whose endpoint is a fixed full URL set in the constructor, not a #dynamic path.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyFavFidsRequestData extends JSONRequestData{
	public GetMyFavFidsRequestData(){
		super();
		setRequestUrl("https://www.portal.example/api/forum/getMyFavjiafids");
	}
}
