/*
 * Holds one user profile entry: avatar, names, home town, sex, age, height, status, a related tid
 * and URL, and two interaction flags. allowLock derives a single decision from those flags, and
 * the rest are plain stored values. tid is kept as a String here, while uid is a long.
 */
package com.elrimex.elrimex.model;

public class LoveUserInfo {
	private String avatar;
	private String name;
	private String username;
	private String home_town_city;
	private int sex;
	private int age;
	private String tid;
	private String thread_url;
	private int has_pic;
	private int height;
	private int status;
	private String updated_at;

	/**
	 * super_love and love_each are int flags where 0 means not set; the getters expose them as
	 * getSuperLove and getLoveEach.
	 */
	private int super_love = 0;//是否超级心动
	private int love_each = 0;//是否互相心动

	/**
	 * Has a getter but no setter in this class, so it keeps its parsed or default value.
	 */
	private int avatar_audit_status;
	private long uid;

	/**
	 * True only when both flags are 0. For example, super_love=1 with love_each=0 gives false.
	 */
	public boolean allowLock(){
		return super_love == 0 && love_each == 0;
	}
	public int getAge() {
		return this.age;
	}

	public String getAvatar() {
		return this.avatar;
	}

	public int getAvatar_audit_status() {
		return this.avatar_audit_status;
	}

	public int getHas_pic() {
		return this.has_pic;
	}

	public int getHeight() {
		return this.height;
	}

	public String getHome_town_city() {
		return this.home_town_city;
	}

	public int getLoveEach() {
		return this.love_each;
	}

	public String getName() {
		return this.name;
	}

	public int getSex() {
		return this.sex;
	}

	public int getStatus() {
		return this.status;
	}

	public int getSuperLove() {
		return this.super_love;
	}

	public String getThread_url() {
		return this.thread_url;
	}

	public String getTid() {
		return this.tid;
	}

	public long getUid() {
		return this.uid;
	}

	public String getUpdated_at() {
		return this.updated_at;
	}

	public String getUsername() {
		return this.username;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setHas_pic(int has_pic) {
		this.has_pic = has_pic;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setHome_town_city(String home_town_city) {
		this.home_town_city = home_town_city;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setThread_url(String thread_url) {
		this.thread_url = thread_url;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
