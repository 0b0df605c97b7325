/*
 * Board extended with one CircleType category, public and also reachable through accessors.
 */
package com.elrimex.elrimex.model;

public class BoardwCircleType extends Board {
	public CircleType category;

	public void setCategory(CircleType category) {
		this.category = category;
	}
	public CircleType getCategory() {
		return category;
	}

}
