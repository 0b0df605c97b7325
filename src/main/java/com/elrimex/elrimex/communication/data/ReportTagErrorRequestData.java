/*
 * Request that flags a tag error by pairing an int tagId with a long thread id, tid; both read 0
 * until their setters are called.
 */
package com.elrimex.elrimex.communication.data;

public class ReportTagErrorRequestData extends JSONRequestData {
	
	private int tagId;
	private long tid;

	public int getTagId() {
		return tagId;
	}
	public long getTid() {
		return tid;
	}

	public void setTagId(int tagId) {
		this.tagId = tagId;
	}
	public void setTid(long tid) {
		this.tid = tid;
	}

	public ReportTagErrorRequestData() {
		super();
		setRequestUrl("#dynamic/api/thread/reportTagError");
	}
}
