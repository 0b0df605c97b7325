package com.elrimex.elrimex.communication.data;

/**
 * 删除我的收藏响应
 * @Description : 删除我的收藏响应
 */
public class DeMyFavThreadResponseData extends JSONResponseData {

}
