package com.elrimex.elrimex.communication.data;

/**
 * <p>The delete quan threads response data class.</p>
 * @Description 删除我的收藏优惠成员金圈帖子响应数据
 *
 */
public class DeleteFavQuanThreadsResponseData extends JSONResponseData {
}
