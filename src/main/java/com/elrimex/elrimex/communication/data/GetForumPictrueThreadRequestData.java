/*
 * Request for picture threads from one forum. The fid must be given at construction; it has a
 * setter but no getter, and the URL begins with "#dynamic".
 */
package com.elrimex.elrimex.communication.data;

public class GetForumPictrueThreadRequestData extends JSONRequestData {

	private long fid;

	public GetForumPictrueThreadRequestData(long fid) {
		this.fid = fid;
		setRequestUrl("#dynamic/api/thread/getPictureThreadListFromForum");
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

}
