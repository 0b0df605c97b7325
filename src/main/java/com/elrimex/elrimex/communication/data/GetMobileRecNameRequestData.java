package com.elrimex.elrimex.communication.data;

/**
 * 获取手机的实名信息
 */
public class GetMobileRecNameRequestData extends JSONRequestData {
	/**
	 * Starts as "", so getMobile returns "" rather than null until setMobile is called.
	 */
	private String mobile = "";
    private String mobileEncrypt;
	
	public GetMobileRecNameRequestData() {
		super();
		// Passes the string "mobile", the name of the field above, to setEncryptName before the
		// URL is set.
		this.setEncryptName("mobile");
		this.setRequestUrl("#dynamic/api/user/getMobileRecName");
	}

	public String getMobile() {
		return mobile;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
