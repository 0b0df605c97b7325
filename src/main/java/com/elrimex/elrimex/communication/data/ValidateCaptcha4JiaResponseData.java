/*
 * Reply to captcha validation whose outcome is the status string, which is null if it is not
 * filled.
 */
package com.elrimex.elrimex.communication.data;

public class ValidateCaptcha4JiaResponseData extends JSONResponseData {
    private String status;

    public ValidateCaptcha4JiaResponseData() {
    }

    public String getStatus() {
        return status;
    }
}
