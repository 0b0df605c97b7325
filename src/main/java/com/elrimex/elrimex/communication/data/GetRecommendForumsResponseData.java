/*
 * Wraps the recommended-forum result as a list of CircleBBsItemResponseData, null until set.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetRecommendForumsResponseData extends JSONResponseData {

	private List<CircleBBsItemResponseData> return_list;

	public List<CircleBBsItemResponseData> getReturn_list() {
		return return_list;
	}

	public void setReturn_list(List<CircleBBsItemResponseData> return_list) {
		this.return_list = return_list;
	}

}
