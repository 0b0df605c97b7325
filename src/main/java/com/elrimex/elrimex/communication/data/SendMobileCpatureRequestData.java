/*
 * Request aimed at the sendMobileCaptureWithCaptcha endpoint, carrying the mobile number, SMS
 * content and captcha fields. Unlike the #dynamic paths in this package, its URL is a full https
 * address fixed in the constructor. The fields have setters only, so they are read by reflection
 * alone.
 */
package com.elrimex.elrimex.communication.data;

public class SendMobileCpatureRequestData extends JSONRequestData {
    private String smsContent;
    private String mobile;
    private String businessId;
    private String captchaType;
    private String validate;
    /**
     * st is a long and stays 0 when setSt is not called.
     */
    private long st;
    private String sv;

    public SendMobileCpatureRequestData() {
        setRequestUrl("https://www.forum.example/api/message/sendMobileCaptureWithCaptcha");
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }
}
