package com.elrimex.elrimex.communication.data;

/**
 * <p>The delete forum thread response data class.</p>
 * @Description 删除帖子
 *
 */
public class DelForumThreadResponseData extends JSONResponseData {
}
