/*
 * Request with no body fields of its own; the constructor only sets the endpoint the request is
 * sent to.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 清空pushToken的请求数据
 * @Description : 清空pushToken的请求数据
 */
public class CleanPushTokenRequestData extends JSONRequestData {
    
    public CleanPushTokenRequestData() {
		setRequestUrl("#dynamic/api/msg/cleanPushToken");
	}
}
