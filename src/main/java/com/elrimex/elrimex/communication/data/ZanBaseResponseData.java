/*
 * Shared response shape for zan calls: a success flag, an error code and a nested Data payload.
 * ZanSubmitResponseData extends it without adding fields.
 */
package com.elrimex.elrimex.communication.data;

import java.util.HashMap;

public class ZanBaseResponseData extends JSONResponseData {

	private Data data;

	private boolean success;
	/**
	 * Starts at -1 and has no setter in this class, so it changes only if something writes the
	 * private field directly.
	 */
	private int errcode = -1;

	public Data getData() {
		return data;
	}

	public int getErrcode() {
		return errcode;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Non-static inner class, so a Data instance is tied to an enclosing response. relationCount
	 * stays null until set, while objectId and relationObjectIds default to empty strings.
	 */
	public class Data implements IResponseData {
		public int category;
		public int count;
		public String objectId = "";
		public String relationObjectIds = "";
		private HashMap<String, Integer> relationCount;

		public int getCategory() {
			return category;
		}

		public int getCount() {
			return count;
		}

		public String getObjectId() {
			return objectId;
		}

		public HashMap<String, Integer> getRelationCount() {
			return relationCount;
		}

		public String getRelationObjectIds() {
			return relationObjectIds;
		}

		public void setCategory(int category) {
			this.category = category;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setObjectId(String objectId) {
			this.objectId = objectId;
		}

		public void setRelationCount(HashMap<String, Integer> relationCount) {
			this.relationCount = relationCount;
		}

		public void setRelationObjectIds(String relationObjectIds) {
			this.relationObjectIds = relationObjectIds;
		}

	}
}
