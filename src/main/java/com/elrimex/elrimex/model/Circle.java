/*
 * Mutable holder of one circle's identity, location, text, counters and subscription flags, filled
 * and read through plain setters and getters with no validation or derived values.
 */
package com.elrimex.elrimex.model;

public class Circle {
	private String bid;
	/**
	 * Numeric id stored as a long, unlike the String bid and city_id; it defaults to 0 until set.
	 */
	private long fid; // 圈子ID
	private String name; // 圈子名称
	private String city_name; // 圈子所处城市
	private String recom_type;
	private String cover; // 圈子封面图片
	private String description; // 圈子描述
	/**
	 * Counts default to 0, and the setters accept any int, including negatives.
	 */
	private int subscribe_num; // 订阅数
	private int today_tid_num; // 今日新增主题数
	private String announcement; // 圈子公告
	/**
	 * Stored as a raw int with no codes defined here; it defaults to 0.
	 */
	private int status;
	private String city_id; // 圈子所属城市id
	/**
	 * Read through getSubscribe rather than an is-style getter; defaults to false.
	 */
	private boolean subscribe; // 是否已订阅
	/**
	 * Public field with no accessor, so callers read and write it directly; nothing here ties it
	 * to subscribe.
	 */
	public boolean isJoin = false;// 是否加入该圈

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setRecom_type(String recom_type) {
		this.recom_type = recom_type;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setSubscribe_num(int subscribe_num) {
		this.subscribe_num = subscribe_num;
	}

	public void setToday_tid_num(int today_tid_num) {
		this.today_tid_num = today_tid_num;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setSubscribe(boolean subscribe) {
		this.subscribe = subscribe;
	}

	public String getBid() {
		return bid;
	}

	public long getFid() {
		return fid;
	}

	public String getName() {
		return name;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getRecom_type() {
		return recom_type;
	}

	public String getCover() {
		return cover;
	}

	public String getDescription() {
		return description;
	}

	public int getSubscribe_num() {
		return subscribe_num;
	}

	public int getToday_tid_num() {
		return today_tid_num;
	}

	public String getAnnouncement() {
		return announcement;
	}

	public int getStatus() {
		return status;
	}

	public String getCity_id() {
		return city_id;
	}

	public boolean getSubscribe() {
		return subscribe;
	}
}
