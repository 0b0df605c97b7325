/*
 * Tree node for the forum list reply. Each node carries ids, display fields and style flags, and
 * nests further nodes of the same type in forum_list and children_forum_list, so a whole hierarchy
 * maps onto one class. It has no database or Parcel mapping, and its state is read and written
 * through plain getters and setters. Ids and parent values are held as long, while tags use
 * ForumTagData entries.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

public class GetForumAllListResponseData extends JSONResponseData {

	/**
	 * Starts as an empty list, so iteration works until a setter assigns null.
	 */
	private List<GetForumAllListResponseData> forum_list = new ArrayList<GetForumAllListResponseData>();
	private long fid;
	private long category;
	private long fup;
	private String name = "";
	private String icon = "";
	private String url = "";
	/**
	 * Unlike forum_list, this starts as null, so callers must check for null before iterating
	 * children.
	 */
	private List<GetForumAllListResponseData> children_forum_list;
	private String cityname = "";
	/**
	 * Defaults before any value is set: children are shown, the thread theme is off, and the list
	 * style is 1.
	 */
	private boolean show_children_forum = true;
	private boolean mobile_thread_theme = false;
	private int mobile_threadlist_style = 1;
	/**
	 * Starts empty, so a node without tags returns an empty list rather than null.
	 */
	private List<ForumTagData> tags_list = new ArrayList<ForumTagData>();

	public List<ForumTagData> getTags_list() {
		return tags_list;
	}

	public void setTags_list(List<ForumTagData> tags_list) {
		this.tags_list = tags_list;
	}

	public boolean isShow_children_forum() {
		return show_children_forum;
	}

	public void setShow_children_forum(boolean show_children_forum) {
		this.show_children_forum = show_children_forum;
	}

	public List<GetForumAllListResponseData> getForum_list() {
		return forum_list;
	}

	public void setForum_list(List<GetForumAllListResponseData> forum_list) {
		this.forum_list = forum_list;
	}

	public long getFid() {
		return fid;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public long getCategory() {
		return category;
	}

	public void setCategory(long category) {
		this.category = category;
	}

	public long getFup() {
		return fup;
	}

	public void setFup(long fup) {
		this.fup = fup;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<GetForumAllListResponseData> getChildren_forum_list() {
		return children_forum_list;
	}

	public void setChildren_forum_list(
			List<GetForumAllListResponseData> children_forum_list) {
		this.children_forum_list = children_forum_list;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public boolean isMobile_thread_theme() {
		return mobile_thread_theme;
	}

	public void setMobile_thread_theme(boolean mobile_thread_theme) {
		this.mobile_thread_theme = mobile_thread_theme;
	}

	public int getMobile_threadlist_style() {
		return mobile_threadlist_style;
	}

	public void setMobile_threadlist_style(int mobile_threadlist_style) {
		this.mobile_threadlist_style = mobile_threadlist_style;
	}
}
