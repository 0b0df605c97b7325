/*
 * Response wrapper holding the list of CircleBBsItemResponseData items for the recommended-groups
 * request.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class CircleBBsHotResponseData extends JSONResponseData {

	private List<CircleBBsItemResponseData> return_list;
	
	/**
	 * return_list has no initializer, so this returns null when the response did not fill it.
	 */
	public List<CircleBBsItemResponseData> getReturn_list() {
		return return_list;
	}

	public void setReturn_list(List<CircleBBsItemResponseData> return_list) {
		this.return_list = return_list;
	}
	

}
