/*
 * Mutable pair of username and content. The no-argument constructor leaves both null, while the
 * two-argument one sets both at once.
 */
package com.elrimex.elrimex.database.entity;

/**
 * 视频弹幕：发送者和内容。
 */
public class BarrageEntity {

	private String username;
	private String content;

	public BarrageEntity () {
	}

	/**
	 * Stores the given references as they are, including null.
	 */
	public BarrageEntity (String username, String content) {
		this.username = username;
		this.content = content;
	}

	public String getUsername () {
		return username;
	}

	public void setUsername (String username) {
		this.username = username;
	}

	public String getContent () {
		return content;
	}

	public void setContent (String content) {
		this.content = content;
	}
}
