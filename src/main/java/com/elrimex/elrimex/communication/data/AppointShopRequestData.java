/*
 * Request payload for booking a shop appointment, holding the shop id, date, code, mobile, name,
 * community and source page, posted to a fixed site-a URL. Every string field is null until its
 * setter is called.
 */
package com.elrimex.elrimex.communication.data;

public class AppointShopRequestData extends JSONRequestData {

	private String shopId;
	private String date;
	private String code;
	private String mobile;
	private String mobileEncrypt;
	private String name;
	private String community;

	public String getFromPage() {
		return fromPage;
	}

	public void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}

	private String fromPage;
	public AppointShopRequestData() {
		// Registers "mobile", the name of the field holding the phone number, with the base
		// class's setEncryptName before the URL is set.
		setEncryptName("mobile");
		setRequestUrl("https://" + "www.site-a.example"
				+ "/api/shop/appointShop");
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * community has a setter but no getter in this class.
	 */
	public void setCommunity(String community) {
		this.community = community;
	}

}
