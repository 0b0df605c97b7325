/*
 * Carries one long id, written through setNid and read through getId; the constructor sets the
 * request URL.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteNoticeRequestData extends JSONRequestData {

	private long id;

	public DeleteNoticeRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/message/deleteNotice");
	}

	public void setNid(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

}
