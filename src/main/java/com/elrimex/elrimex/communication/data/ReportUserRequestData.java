/*
 * User report request that carries free-text description, pics and reason, all plain strings that
 * stay null until set. It extends JSONRequestData directly, not ReportRequestData like the board
 * and forum reports.
 */
package com.elrimex.elrimex.communication.data;

public class ReportUserRequestData extends JSONRequestData {
	
	private String description, pics, reason;

	public String getDescription() {
		return description;
	}
	public String getPics() {
		return pics;
	}
	public String getReason() {
		return reason;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	public void setPics(String pics) {
		this.pics = pics;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}

	public ReportUserRequestData() {
		super();
		setRequestUrl("#dynamic/api/thread/reportUser");
	}
}
