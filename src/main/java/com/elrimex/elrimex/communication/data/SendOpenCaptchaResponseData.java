/*
 * Reply carrying one success flag, which stays false unless reflection fills it.
 */
package com.elrimex.elrimex.communication.data;

public class SendOpenCaptchaResponseData extends JSONResponseData {
    private boolean success;

    public SendOpenCaptchaResponseData() {
    }

    public boolean isSuccess() {
        return success;
    }
}
