/*
 * Request body for the board-post edit endpoint, with the URL fixed in the constructor. tid, bid,
 * quotePid, pid, subject, content and attentionUids are public, so they can be set directly or
 * through the setters with the same effect. processBBCode starts false, attentionUids starts as
 * "", and attachmentList and host stay null until supplied.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

public class EditBoardPostRequestData extends JSONRequestData {
	
	public long tid;
	public long bid;
	public long quotePid;
	/**
	 * pid is a String while tid, bid and quotePid are longs.
	 */
	public String pid;
	public String subject;
	public String content;
	private boolean processBBCode = false;
	/**
	 * The setter stores the caller's list itself, so later changes to that list show up in this
	 * request.
	 */
	private ArrayList<FileData> attachmentList;
	public String attentionUids;
	private String host;
	
	public EditBoardPostRequestData() {
		// Starts as "" so a request with no mentioned users carries an empty string rather than
		// null.
		attentionUids = "";
		setRequestUrl("#dynamic/api/board/editBoardPost");
	}

	public ArrayList<FileData> getAttachmentList() {
		return attachmentList;
	}

	public String getAttentionUids() {
		return attentionUids;
	}

	public long getBid() {
		return bid;
	}

	public String getContent() {
		return content;
	}

	public String getHost() {
		return host;
	}

	public String getPid() {
		return pid;
	}

	public long getQuotePid() {
		return quotePid;
	}

	public String getSubject() {
		return subject;
	}

	public long getTid() {
		return tid;
	}

	public boolean isProcessBBCode() {
		return processBBCode;
	}

	public void setAttachmentList(ArrayList<FileData> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public void setAttentionUids(String attentionUids) {
		this.attentionUids = attentionUids;
	}

	public void setBid(long bid) {
		this.bid = bid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setProcessBBCode(boolean processBBCode) {
		this.processBBCode = processBBCode;
	}

	public void setQuotePid(long quotePid) {
		this.quotePid = quotePid;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

}
