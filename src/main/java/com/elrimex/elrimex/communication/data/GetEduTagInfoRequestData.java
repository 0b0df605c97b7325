/*
 * Request for education tag info, sent to a fixed URL with no parameters.
 */
package com.elrimex.elrimex.communication.data;

public class GetEduTagInfoRequestData extends JSONRequestData{
	
	public GetEduTagInfoRequestData() {
		setRequestUrl("https://www.forum.example/api/edu/getEduTagInfo");
	}

}
