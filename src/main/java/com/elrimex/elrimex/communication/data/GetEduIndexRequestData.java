/*
 * Request for the education index data, sent to a fixed URL with no parameters.
 */
package com.elrimex.elrimex.communication.data;

public class GetEduIndexRequestData extends JSONRequestData {

	public GetEduIndexRequestData() {
		setRequestUrl("https://www.forum.example/api/edu/getEduIndexData");
	}

}
