/*
 * Request for the zan state of the objects in objectIds, built as an HttpRequestData rather than a
 * JSON request.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.kotlin.single.LoginUser;

public class ZanGetsRequestData extends HttpRequestData {

	private int category = 1;
	private String objectIds = "";
	/**
	 * Read from LoginUser once, when the object is created, and has no getter or setter. A later
	 * login change therefore does not reach a request that already exists.
	 */
	private long uid = LoginUser.getUserId();

	public ZanGetsRequestData() {
		super();
		setRequestUrl("https://www.community.example/zan/gets");
	}

	public int getCategory() {
		return category;
	}

	public String getObjectIds() {
		return objectIds;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setObjectIds(String objectIds) {
		this.objectIds = objectIds;
	}

}
