/*
 * Parameterless request whose constructor sets the getPublishForumBoard path with the #dynamic
 * prefix.
 */
package com.elrimex.elrimex.communication.data;

/**
 * /api/board/getPublishForumBoard 获取发帖版面
 */
public class GetPublishForumBoardRequestData extends JSONRequestData {

	public GetPublishForumBoardRequestData() {
		super();
		setRequestUrl("#dynamic/api/board/getPublishForumBoard");
	}
}
