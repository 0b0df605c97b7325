package com.elrimex.elrimex.communication.data;

/**
 * <p>删除收藏帖子</p>
 *
 */
public class DelFavThreadsResponseData extends JSONResponseData {
}
