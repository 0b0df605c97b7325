/*
 * Request naming one post by pid within thread tid and sending an int goodReply with it; all three
 * are zero until set, and the #dynamic-prefixed URL is fixed in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class SetPostGoodReplyRequestData extends JSONRequestData {

	private int goodReply;
	private long pid;
	private long tid;

	public SetPostGoodReplyRequestData() {
		super();
		setRequestUrl("#dynamic/api/thread/setPostGoodReply");
	}
	public int getGoodReply() {
		return goodReply;
	}
	public long getPid() {
		return pid;
	}
	public long getTid() {
		return tid;
	}
	public void setGoodReply(int goodReply) {
		this.goodReply = goodReply;
	}
	public void setPid(long pid) {
		this.pid = pid;
	}
	public void setTid(long tid) {
		this.tid = tid;
	}

}
