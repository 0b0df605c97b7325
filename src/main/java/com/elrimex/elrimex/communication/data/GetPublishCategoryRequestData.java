/*
 * Parameterless request whose constructor only sets the absolute URL of the getPublishCategory
 * endpoint.
 */
package com.elrimex.elrimex.communication.data;

/**
 * /api/board/getPublishCategory
 *     
 * */
public class GetPublishCategoryRequestData extends JSONRequestData {


	public GetPublishCategoryRequestData() {
		super();
		setRequestUrl("https://www.forum.example/api/board/getPublishCategory");
	}

}
