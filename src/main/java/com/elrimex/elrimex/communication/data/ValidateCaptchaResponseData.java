/*
 * Same shape as ValidateCaptcha4JiaResponseData: the result is one status string.
 */
package com.elrimex.elrimex.communication.data;

public class ValidateCaptchaResponseData extends JSONResponseData {
    private String status;

    public ValidateCaptchaResponseData() {
    }

    public String getStatus() {
        return status;
    }
}
