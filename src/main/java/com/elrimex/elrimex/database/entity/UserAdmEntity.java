/*
 * Three public, non-final fields that the constructor sets once but any caller can overwrite
 * afterwards.
 */
package com.elrimex.elrimex.database.entity;

/**
 * 帖子详情分享面板里的版主操作项：图标、名称和链接。
 */
public class UserAdmEntity {

	public String icon;
	public String name;
	public String link;

	public UserAdmEntity (String icon, String name, String link) {
		this.icon = icon;
		this.name = name;
		this.link = link;
	}
}
