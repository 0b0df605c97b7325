/*
 * Carries three int parameters, flag, center and isLocation, each starting at 0 until its setter
 * is called. The constructor sets the request URL, so every instance targets the same endpoint.
 */
package com.elrimex.elrimex.communication.data;

public class BbsIndexRequestData extends JSONRequestData {
	private int flag = 0;
	private int center = 0;
	private int isLocation=0;
	
	public BbsIndexRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/forum/myFavList4jia");
	}

	public int getIsLocation() {
		return isLocation;
	}

	public void setIsLocation(int isLocation) {
		this.isLocation = isLocation;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getCenter() {
		return center;
	}

	public void setCenter(int center) {
		this.center = center;
	}


}
