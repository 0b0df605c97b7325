package com.elrimex.elrimex.communication.data;

/**
 * 清空pushToken后的响应数据
 * @Description : 清空pushToken后的响应数据
 */
public class CleanPushTokenResponseData extends JSONResponseData {
}
