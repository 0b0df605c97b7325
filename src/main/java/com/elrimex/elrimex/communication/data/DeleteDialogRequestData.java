/*
 * Carries one long dialogId, which stays 0 until setDialogId is called; the constructor sets the
 * request URL.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteDialogRequestData extends JSONRequestData {

	private long dialogId;

	public DeleteDialogRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/msg/deleteDialog");
	}

	public long getDialogId() {
		return dialogId;
	}

	public void setDialogId(long dialogId) {
		this.dialogId = dialogId;
	}

}
