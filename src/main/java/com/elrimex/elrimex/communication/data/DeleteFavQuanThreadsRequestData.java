package com.elrimex.elrimex.communication.data;

/**
 * <p>The delete favorite quan threads request data class.</p>
 * @Description 删除我的收藏优惠成员金圈帖子
 *
 */
public class DeleteFavQuanThreadsRequestData extends JSONRequestData {
	
	private String tids;

	public DeleteFavQuanThreadsRequestData() {
		// Shares its endpoint with DelFavThreadsRequestData but sends tids without pids or
		// cityNames.
		setRequestUrl("https://www.forum.example/api/myinfo/delFavThreads");
	}

	public String getTids() {
		return tids;
	}

	public void setTids(String tids) {
		this.tids = tids;
	}
}
