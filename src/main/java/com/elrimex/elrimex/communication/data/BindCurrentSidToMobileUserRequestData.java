/*
 * Request payload that binds the current session to a mobile-number user with a code and an
 * outSiteType; the URL starts with the "#dynamic" marker.
 */
package com.elrimex.elrimex.communication.data;

public class BindCurrentSidToMobileUserRequestData extends JSONRequestData {

	/**
	 * All three fields start as empty strings, so their getters return "" rather than null unless
	 * a setter is given null.
	 */
	private String mobile = "";
	private String code = "";
	private String outSiteType = "";

	public BindCurrentSidToMobileUserRequestData() {
		setRequestUrl("#dynamic"
				+ "/api/outSite/bindCurrentSidToMobileUser");
	}

	public String getCode() {
		return code;
	}

	public String getMobile() {
		return mobile;
	}

	public String getOutSiteType() {
		return outSiteType;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOutSiteType(String outSiteType) {
		this.outSiteType = outSiteType;
	}
}
