/*
 * A JSON response body carrying one user's love-profile fields, each with a plain getter and
 * setter. It implements Serializable, so instances can go through Java object serialization. Any
 * field the response leaves unset keeps its default: 0 for numbers and null for strings.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class LoveUserInfoResponseData extends JSONResponseData implements Serializable {
	private int sex;
	private int age;
	private int real_verify;
	private String constellation;
	private int status;
	private long tid;
	private String thread_url;
	private String avatar_url;
	private String edu;
	private int avatar_status;
	private int active_status;
	/**
	 * A long, unlike most other fields here, so it can hold values outside int range. The code
	 * does not fix its unit.
	 */
	private long super_love_time;
	/**
	 * An int flag with no range check, so any int a setter or parser supplies is kept as-is.
	 */
	private int thread_private;

	/**
	 * Stored as a long, whereas avatar_status and active_status are ints.
	 */
	private long zhuxiao_apply_status;
	
	/**
	 * Explicitly 0, the same value an unset int field would have anyway.
	 */
	private int vip_user = 0;

	public int getActive_status() {
		return active_status;
	}

	public int getAge() {
		return age;
	}

	public int getAvatar_status() {
		return avatar_status;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getConstellation() {
		return constellation;
	}

	public String getEdu() {
		return edu;
	}
	
	public int getReal_verify() {
		return real_verify;
	}
	
	public int getSex() {
		return sex;
	}
	
	public int getStatus() {
		return status;
	}

	public long getSuper_love_time() {
		return super_love_time;
	}

	public int getThread_private() {
		return thread_private;
	}

	public String getThread_url() {
		return thread_url;
	}

	public long getTid() {
		return tid;
	}

	public int getVip_user() {
		return vip_user;
	}

	public long getZhuxiao_apply_status() {
		return zhuxiao_apply_status;
	}

	public void setActive_status(int active_status) {
		this.active_status = active_status;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setAvatar_status(int avatar_status) {
		this.avatar_status = avatar_status;
	}

	public void setAvatar_url(String avatar_url) {
		this.avatar_url = avatar_url;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

	public void setReal_verify(int real_verify) {
		this.real_verify = real_verify;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSuper_love_time(long super_love_time) {
		this.super_love_time = super_love_time;
	}

	public void setThread_private(int thread_private) {
		this.thread_private = thread_private;
	}

	public void setThread_url(String thread_url) {
		this.thread_url = thread_url;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public void setVip_user(int vip_user) {
		this.vip_user = vip_user;
	}

	public void setZhuxiao_apply_status(long zhuxiao_apply_status) {
		this.zhuxiao_apply_status = zhuxiao_apply_status;
	}

}
