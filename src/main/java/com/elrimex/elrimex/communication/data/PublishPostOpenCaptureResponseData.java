/*
 * Reply to the publishPostOpenCapture request, shaped like the 4Jia variant: a success flag that
 * defaults to false and a gee_str that starts as an empty string.
 */
package com.elrimex.elrimex.communication.data;

public class PublishPostOpenCaptureResponseData extends JSONResponseData {

    private boolean success;

    private String gee_str = "";

    public String getGee_str() {
        return gee_str;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setGee_str(String gee_str) {
        this.gee_str = gee_str;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
