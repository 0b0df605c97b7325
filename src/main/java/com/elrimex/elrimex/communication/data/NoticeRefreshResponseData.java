/*
 * A response that adds two long values, notice and refered; both read 0 until they are set.
 */
package com.elrimex.elrimex.communication.data;

public class NoticeRefreshResponseData extends JSONResponseData {
	private long notice;
	private long refered;
	public long getNotice() {
		return notice;
	}
	public void setNotice(long notice) {
		this.notice = notice;
	}
	public long getRefered() {
		return refered;
	}
	public void setRefered(long refered) {
		this.refered = refered;
	}
}
