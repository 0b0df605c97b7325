/*
 * Plain mutable holder for six values, each read and written only through its own getter and
 * setter, with no checks or conversions between them.
 */
package com.elrimex.elrimex.database.entity;

public class IndexExtraEntity {
	private String summary;
	private String imageUrls;
	/**
	 * A primitive int, so it reads 0 until set, while every String field reads null until its
	 * setter runs.
	 */
	private int picNum;
	private String vote;
	private String pk;
	private String item;

	public void setSummary(String summary) {
		this.summary = summary;

	}

	public void setImageUrls(String imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getSummary() {
		return summary;
	}

	public String getImageUrls() {
		return imageUrls;
	}

	public int getPicNum() {
		return picNum;
	}

	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}

	public String getVote() {
		return vote;
	}

	public void setVote(String vote) {
		this.vote = vote;
	}

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

}
