/*
 * Response holding four board permission flags: admin, black, forward and publish. Each is read
 * through an is-getter and written through a setter. Any flag never set stays false, Java's
 * boolean default, so a missing flag reads the same as false.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardPermResponseData extends JSONResponseData {
	
	private boolean admin;		//是否是版主

	private boolean black;		//	是否有黑名单权限
	
	private boolean forward;	//是否有关注权限
	
	private boolean publish;	//是否有发帖权限

	public boolean isAdmin() {
		return admin;
	}

	public boolean isBlack() {
		return black;
	}

	public boolean isForward() {
		return forward;
	}

	public boolean isPublish() {
		return publish;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public void setBlack(boolean black) {
		this.black = black;
	}

	public void setForward(boolean forward) {
		this.forward = forward;
	}

	public void setPublish(boolean publish) {
		this.publish = publish;
	}
	
}
