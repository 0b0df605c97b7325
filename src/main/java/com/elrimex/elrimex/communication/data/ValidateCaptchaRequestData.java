/*
 * Request body for captcha validation with the same five string fields as
 * ValidateCaptcha4JiaRequestData; it differs only in where its URL comes from.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.UrlConstants;

public class ValidateCaptchaRequestData extends JSONRequestData {

	private String businessId;
	/**
	 * All five fields start null until their setters run.
	 */
	private String captchaType;					
	private String geetest_challenge;
	private String geetest_seccode;
	private String geetest_validate;

	public ValidateCaptchaRequestData() {
		super();
		// UrlConstants.getValidateCaptcha() is called once per constructed object, so each request
		// keeps the URL that method returned at construction time.
		setRequestUrl(UrlConstants.getValidateCaptcha());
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
