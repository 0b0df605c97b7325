/*
 * Zan state response: zaned and count are maps keyed by string, both null until set, plus an int
 * category.
 */
package com.elrimex.elrimex.communication.data;

import java.util.HashMap;

public class ZanGetsResponseData extends JSONResponseData {

	private HashMap<String, Boolean> zaned;

	private HashMap<String, Integer> count;

	private int category;

	public int getCategory() {
		return category;
	}

	public HashMap<String, Integer> getCount() {
		return count;
	}

	public HashMap<String, Boolean> getZaned() {
		return zaned;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setCount(HashMap<String, Integer> count) {
		this.count = count;
	}

	public void setZaned(HashMap<String, Boolean> zaned) {
		this.zaned = zaned;
	}
}
