/*
 * Reply with two string fields, notice and refered, both null until their setters run.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyUnReadMsgNumResponseData extends JSONResponseData {

	private String notice;
	private String refered;

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public String getRefered() {
		return refered;
	}

	public void setRefered(String refered) {
		this.refered = refered;
	}

}
