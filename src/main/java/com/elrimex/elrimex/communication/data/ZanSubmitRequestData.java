/*
 * Request that submits one zan to the submit URL. It carries category, object ids, user id,
 * timestamp, a sign string and the client version, all as strings.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.Constant;

public class ZanSubmitRequestData extends HttpRequestData {

	private String category;
	private String sign = "";
	private String objectId = "";
	/**
	 * relationObjectIds and uid have setters but no getters here. sign and objectId default to
	 * empty strings, while the other fields start null.
	 */
	private String relationObjectIds;
	private String uid;
	private String timestamp;
	/**
	 * Copied from Constant.CLIENT_VER when the object is created.
	 */
	private String ver = Constant.CLIENT_VER;

	public ZanSubmitRequestData() {
		super();
		setRequestUrl("https://www.community.example/zan/submit");
	}

	public String getCategory() {
		return category;
	}

	public String getObjectId() {
		return objectId;
	}

	public String getSign() {
		return sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getVer() {
		return ver;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setRelationObjectIds(String relationObjectIds) {
		this.relationObjectIds = relationObjectIds;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
