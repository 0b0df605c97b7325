/*
 * Request with no parameters of its own; the constructor only sets the endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 获取版面推荐
 */
public class GetBoardRecommendRequestData extends JSONRequestData {

	public GetBoardRecommendRequestData() {
		setRequestUrl("https://www.forum.example/api/board/getBoardRecommend");
	}
}
