/*
 * Request for the message count endpoint; it only sets the URL.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyUnReadMsgNumRequestData extends JSONRequestData {

	public GetMyUnReadMsgNumRequestData() {
		setRequestUrl("https://www.forum.example/api/message/count");
	}

}
