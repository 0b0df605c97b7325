/*
 * Holds one tag entry with a label, url, image url, two int counters named num and ic, a click
 * flag, a type and a city name, each with plain accessors. Strings start empty except city_name,
 * which stays null, and the class is Serializable.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;

public class HomeHotTag implements Serializable {
	private String tag = "";
	private String url = "";
	private String imgUrl = "";
	private int num = 0;
	private int ic = 0;
	private boolean isClick = false;
	private int type = 0;
	private String city_name ;

	public HomeHotTag(){

	}

	/**
	 * Copies name, address and topic type from a SecondLouHotTag, while image url, num, ic, the
	 * click flag and city name keep their defaults.
	 */
	public HomeHotTag(SecondLouHotTag tag) {
		this.tag = tag.getName();
		this.url = tag.getAddress();
		this.type = tag.getTopic_type();
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public int getIc() {
		return ic;
	}

	public void setIc(int ic) {
		this.ic = ic;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public boolean isClick() {
		return isClick;
	}

	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
