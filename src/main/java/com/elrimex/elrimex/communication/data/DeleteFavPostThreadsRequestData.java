package com.elrimex.elrimex.communication.data;

/**
 * <p>The delete favorite post threads request data class.</p>
 * @Description 批量删除我的收藏帖子
 *
 */
public class DeleteFavPostThreadsRequestData extends JSONRequestData {
	
	private String tids;
	
	public DeleteFavPostThreadsRequestData() {
		// Same endpoint as DeMyFavThreadRequestData; both carry only a tids string.
		setRequestUrl("#dynamic/api/thread/delFavPostThreadList");
	}
	
	public String getTids() {
		return tids;
	}

	public void setTids(String tids) {
		this.tids = tids;
	}

}
