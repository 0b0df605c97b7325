/*
 * Count response with two maps keyed by string, one of string values and one of integer counts.
 * Both are null until set, so readers must check for null before lookups.
 */
package com.elrimex.elrimex.communication.data;

import java.util.HashMap;

public class ZanCountResponseData extends JSONResponseData {

	private HashMap<String, String> object;
	private HashMap<String, Integer> relationObject;

	public HashMap<String, String> getObject() {
		return object;
	}

	public HashMap<String, Integer> getRelationObject() {
		return relationObject;
	}

	public void setObject(HashMap<String, String> object) {
		this.object = object;
	}

	public void setRelationObject(HashMap<String, Integer> relationObject) {
		this.relationObject = relationObject;
	}

}
