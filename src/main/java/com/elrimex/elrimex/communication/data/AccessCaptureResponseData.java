/*
 * A response whose only content is one string, data, read through getData and null until filled.
 */
package com.elrimex.elrimex.communication.data;

public class AccessCaptureResponseData extends JSONResponseData {
    private String data;

    public AccessCaptureResponseData() {
    }

    public String getData() {
        return data;
    }
}
