package com.elrimex.elrimex.communication.data;

/**
 * <p>Title: 批量添加收藏帖子的返回结果</p>
 */
public class FavThreadResponseData extends JSONResponseData {

}
