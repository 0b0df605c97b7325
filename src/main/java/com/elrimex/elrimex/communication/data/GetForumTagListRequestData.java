/*
 * Carries one forum id for the tag-list request. Unlike the thread-list request, fid here is an
 * int, not a long.
 */
package com.elrimex.elrimex.communication.data;

public class GetForumTagListRequestData extends JSONRequestData {
    private int fid;
	
    public GetForumTagListRequestData() {
		super();
		this.setRequestUrl("#dynamic/api/thread/getForumTagList");
	}

	public int getFid() {
		return fid;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}
}
