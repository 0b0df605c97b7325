/*
 * Reply to captcha registration that holds captcha_id, success and new_captcha, named in
 * snake_case like the other response fields in this package.
 */
package com.elrimex.elrimex.communication.data;

public class RegisterCaptchaResponseData extends JSONResponseData{

    private String captcha_id;
    private String success;
    /**
     * This is a boxed Boolean, so it stays null until it is set, where a primitive boolean would
     * read false.
     */
    private Boolean new_captcha;

    public String getCaptcha_id() {
        return captcha_id;
    }

    public Boolean getNew_captcha() {
        return new_captcha;
    }

    public String getSuccess() {
        return success;
    }

    public void setCaptcha_id(String captcha_id) {
        this.captcha_id = captcha_id;
    }

    public void setNew_captcha(Boolean new_captcha) {
        this.new_captcha = new_captcha;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
