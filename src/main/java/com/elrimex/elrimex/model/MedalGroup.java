/*
 * Holds a named medal category with its medals. dataTransform cleans the list and finds the
 * leading run of awarded medals.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.Medal;

import java.util.ArrayList;
import java.util.Collections;

public class MedalGroup {

	int maxAwardedIndex = -1;
	String name;
	int category_id;
	ArrayList<Medal> medals;

	/**
	 * Removes null entries, then sets maxAwardedIndex to the last index of the leading run of
	 * awarded medals. For example, [A,A,N,A] gives 1. If the first medal is not awarded, the value
	 * stays -1.
	 */
	public void dataTransform() {
		if (medals == null) {
			return;
		}
		medals.removeAll(Collections.singleton(null));
		if (medals.isEmpty()) {
			return;
		}
		if (medals.get(0).isAwarded()) {
			for (int i = 0; i < medals.size(); i++) {
				if (i + 1 < medals.size() && medals.get(i + 1).isAwarded()) {
					continue;
				}
				maxAwardedIndex = i;
				break;
			}
		}
	}

	public int getCategory_id() {
		return this.category_id;
	}

	public int getMaxAwardedIndex() {
		return maxAwardedIndex;
	}

	public ArrayList<Medal> getMedals() {
		return this.medals;
	}

	public String getName() {
		return this.name;
	}
}
