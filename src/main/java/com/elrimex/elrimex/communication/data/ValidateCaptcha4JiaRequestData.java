/*
 * Request body for captcha validation that sends the business id, captcha type and the three
 * geetest result values to a fixed endpoint path.
 */
package com.elrimex.elrimex.communication.data;

public class ValidateCaptcha4JiaRequestData extends JSONRequestData {

	private String businessId;
	private String captchaType;
	private String geetest_challenge;
	private String geetest_seccode;
	private String geetest_validate;

	public ValidateCaptcha4JiaRequestData() {
		super();
		// The path is fixed here with a "#dynamic" prefix, not taken from UrlConstants as in
		// ValidateCaptchaRequestData, so this is the only place to change it.
		setRequestUrl("#dynamic/api/other/validateCaptcha4Jia");
	}

	public String getBusinessId() {
		return businessId;
	}

	public String getCaptchaType() {
		return captchaType;
	}

	public String getGeetest_challenge() {
		return geetest_challenge;
	}

	public String getGeetest_seccode() {
		return geetest_seccode;
	}

	public String getGeetest_validate() {
		return geetest_validate;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public void setCaptchaType(String captchaType) {
		this.captchaType = captchaType;
	}

	public void setGeetest_challenge(String geetest_challenge) {
		this.geetest_challenge = geetest_challenge;
	}

	public void setGeetest_seccode(String geetest_seccode) {
		this.geetest_seccode = geetest_seccode;
	}

	public void setGeetest_validate(String geetest_validate) {
		this.geetest_validate = geetest_validate;
	}
}
