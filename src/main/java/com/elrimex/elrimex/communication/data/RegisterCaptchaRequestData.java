/*
 * Captcha registration request that takes its endpoint from UrlConstants.getRegisterCaptcha()
 * instead of a literal, with businessId as its only payload field.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.common.UrlConstants;

public class RegisterCaptchaRequestData extends JSONRequestData{
    private String businessId;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public RegisterCaptchaRequestData() {
        super();
        setRequestUrl(UrlConstants.getRegisterCaptcha());
    }
}
