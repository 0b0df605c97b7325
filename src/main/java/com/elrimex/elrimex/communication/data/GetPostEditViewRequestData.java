/*
 * Request keyed by a long tid and a String pid, whose endpoint depends on the constructor used.
 * The no-argument constructor, or passing false, picks getPostEditView; passing true picks
 * getPost. Both paths use the #dynamic prefix.
 */
package com.elrimex.elrimex.communication.data;

public class GetPostEditViewRequestData extends JSONRequestData {

	private long tid;//帖子ID
	private String pid;//回复ID

	public GetPostEditViewRequestData() {// getPostEditView
		super();
		setRequestUrl("#dynamic/api/thread/getPostEditView");
	}

	public GetPostEditViewRequestData(boolean isNearByPosition) {// getPost
		super();

		if (isNearByPosition) {
			setRequestUrl("#dynamic/api/thread/getPost");
		} else {
			setRequestUrl("#dynamic/api/thread/getPostEditView");
		}
	}

	public String getPid() {
		return pid;
	}

	public long getTid() {
		return tid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

}
