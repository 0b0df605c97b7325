/*
 * A serializable bean describing one medal, with plain getters and setters for most fields. Two
 * accessors break the pattern. setPost returns the medal itself so calls can be chained.
 * getSource_id returns an int code derived from the stored string, not the string that
 * setSource_id took in. Fields are declared in two blocks, with some accessors placed between
 * them.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class Medal implements Serializable {
	private String updated_at;
	private String group_name;
	private String description;
	private int id;
	private int require_days;
	private String button_name;
	private int city_id;
	private int value;
	private String color_icon_url;
	private boolean is_new;
	private String icon_url;
	private int require_value;
	/**
	 * This flag and the next three start false explicitly, which is also Java's default for
	 * boolean.
	 */
	private boolean wearing = false;
	private boolean growing = false;
	private boolean auto_wearing = false;
	private boolean isPost = false;

	/**
	 * Unlike the other setters, this one returns this, so it can be used inline, e.g.
	 * list.add(medal.setPost(true)).
	 */
	public Medal setPost(boolean post) {
		this.isPost = post;
		return this;
	}

	public boolean isPost() {
		return isPost;
	}

	public boolean isWearing() {
		return wearing;
	}

	public void setWearing(boolean wearing) {
		this.wearing = wearing;
	}

	public boolean isGrowing() {
		return growing;
	}

	public void setGrowing(boolean growing) {
		this.growing = growing;
	}

	public boolean isAuto_wearing() {
		return auto_wearing;
	}

	public void setAuto_wearing(boolean auto_wearing) {
		this.auto_wearing = auto_wearing;
	}

	/**
	 * Reads action_id, which is declared further down. Java allows this because fields are visible
	 * throughout the class body.
	 */
	public int getAction_id() {
		return action_id;
	}

	public void setAction_id(int action_id) {
		this.action_id = action_id;
	}

	/**
	 * Second field block. These fields are private like the first block and are reached through
	 * the accessors around them.
	 */
	private String name;
	private String created_at;
	private String link_url;
	private int sort_id;
	private long fid;
	private int action_id;
	private String tuwen_icon_url;
	private boolean online;
	private int statistics_type;
	private String source_id;
	private boolean button_display;
	private int group_id;
	private boolean awarded;

	public String getUpdated_at() {
		return updated_at;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRequire_days() {
		return require_days;
	}

	public void setRequire_days(int require_days) {
		this.require_days = require_days;
	}

	public String getButton_name() {
		return button_name;
	}

	public void setButton_name(String button_name) {
		this.button_name = button_name;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getColor_icon_url() {
		return color_icon_url;
	}

	public void setColor_icon_url(String color_icon_url) {
		this.color_icon_url = color_icon_url;
	}

	/**
	 * The getter for is_new takes the is-prefix on top of the field's own, so it is named
	 * isIs_new.
	 */
	public boolean isIs_new() {
		return is_new;
	}

	public void setIs_new(boolean is_new) {
		this.is_new = is_new;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public int getRequire_value() {
		return require_value;
	}

	public void setRequire_value(int require_value) {
		this.require_value = require_value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getLink_url() {
		return link_url;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public int getSort_id() {
		return sort_id;
	}

	public void setSort_id(int sort_id) {
		this.sort_id = sort_id;
	}

	public long getFid() {
		return fid;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public String getTuwen_icon_url() {
		return tuwen_icon_url;
	}

	public void setTuwen_icon_url(String tuwen_icon_url) {
		this.tuwen_icon_url = tuwen_icon_url;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public int getStatistics_type() {
		return statistics_type;
	}

	public void setStatistics_type(int statistics_type) {
		this.statistics_type = statistics_type;
	}

	// Maps the source key to a numeric code; unknown or missing keys give 0
	public int getSource_id() {
		// Comparisons are case-sensitive, and equals on the literal returns false rather than
		// throwing when source_id is null. For example, "ZHONGCAO" gives 3, while "zhiding", null
		// and "QUANJU" all give 0. A 0 result therefore cannot tell QUANJU apart from an unknown
		// value.
		if ("QUANJU".equals(source_id)) {
			return 0;
		}
		if ("ZHIDING".equals(source_id)) {
			return 1;
		}
		if ("LOUYOUQUAN".equals(source_id)) {
			return 2;
		}
		if ("ZHONGCAO".equals(source_id)) {
			return 3;
		}
		return 0;
	}

	/**
	 * Stores the raw key that getSource_id maps to a number. No getter hands this string back
	 * unchanged.
	 */
	public void setSource_id(String source_id) {
		this.source_id = source_id;
	}

	public boolean isButton_display() {
		return button_display;
	}

	public void setButton_display(boolean button_display) {
		this.button_display = button_display;
	}

	/**
	 * group_id and group_name are independent fields. Nothing here keeps them consistent with each
	 * other.
	 */
	public int getGroup_id() {
		return group_id;
	}

	public void setAwarded(boolean awarded) {
		this.awarded = awarded;
	}

	public boolean isAwarded() {
		return awarded;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

}
