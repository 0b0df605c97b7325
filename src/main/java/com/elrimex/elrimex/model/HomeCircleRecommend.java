/*
 * Wraps one list of circle response items, set by the constructor or setter; the reference is
 * stored as given, so the caller's later changes to that list show through getCircleList.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

import java.util.List;

public class HomeCircleRecommend {
	  
	private List<CircleBBsItemResponseData> circleList;

	public HomeCircleRecommend(List<CircleBBsItemResponseData> circleList) {
		this.circleList = circleList;
	}

	public List<CircleBBsItemResponseData> getCircleList() {
		return circleList;
	}

	public void setCircleList(List<CircleBBsItemResponseData> circleList) {
		this.circleList = circleList;
	}
  
	
}
