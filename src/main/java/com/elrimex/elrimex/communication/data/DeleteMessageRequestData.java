/*
 * Carries one long rid, 0 until setRid is called; the constructor sets the request URL.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteMessageRequestData extends JSONRequestData {

	private long rid;

	public DeleteMessageRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/message/delete");
	}

	public long getRid() {
		return rid;
	}

	public void setRid(long rid) {
		this.rid = rid;
	}

}
