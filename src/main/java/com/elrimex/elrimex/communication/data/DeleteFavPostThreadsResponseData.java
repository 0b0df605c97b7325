package com.elrimex.elrimex.communication.data;

/**
 * <p>The delete post threads response data class.</p>
 * @Description 批量删除我的收藏帖子响应数据
 *
 */
public class DeleteFavPostThreadsResponseData extends JSONResponseData {
}
