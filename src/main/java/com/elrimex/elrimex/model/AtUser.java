/*
 * Holds an @-mentioned user's id and name; both setters return this so calls can be chained.
 */
package com.elrimex.elrimex.model;

/**
 * @"用户"
 *
 */
public class AtUser {
	private long uid;
	private String username;

	public long getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public AtUser setUid(long uid) {
		this.uid = uid;
		return this;
	}

	public AtUser setUsername(String username) {
		this.username = username;
		return this;
	}

}
