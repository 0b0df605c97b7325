/*
 * Carries favId, a long, and stick, an int, both 0 until set; both fields are package-private, and
 * the constructor sets the request URL.
 */
package com.elrimex.elrimex.communication.data;

public class CircleStickRequestData extends JSONRequestData {

	long favId;
	int stick;

	public CircleStickRequestData() {
		super();
		setRequestUrl("https://www.board-portal.example/api/board/circleStick");
	}

	public long getFavId() {
		return favId;
	}

	public void setFavId(long favId) {
		this.favId = favId;
	}

	public int getStick() {
		return stick;
	}

	public void setStick(int stick) {
		this.stick = stick;
	}
	
	

}
