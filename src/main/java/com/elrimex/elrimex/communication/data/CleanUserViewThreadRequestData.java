/*
 * Request with no body fields of its own; the constructor only sets its endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 清空浏览历史请求
 * @Description : 清空浏览历史请求
 */
public class CleanUserViewThreadRequestData extends JSONRequestData {
	public CleanUserViewThreadRequestData() {
		setRequestUrl("#dynamic/api/thread/cleanUserViewThread");
	}
}
