package com.elrimex.elrimex.communication.data;

/**
 * 微抓拍发布数据实体
 */
public class WeCatchPublishThreadResponseData extends JSONResponseData{
}
