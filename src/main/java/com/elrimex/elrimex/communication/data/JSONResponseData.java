package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

/**
 * The envelope every API answer shares. error is -1 when the server sends none; ApiAccessor counts
 * -1 among its success codes. allData holds the raw body when the request asked for it.
 */
public class JSONResponseData implements IResponseData, Serializable {

    private long code;

    private long error = -1;

    private String error_description;

    private String message;

    private String allData;

    public JSONResponseData() {
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public long getError() {
        return error;
    }

    public void setError(long error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAllData() {
        return allData;
    }

    public void setAllData(String allData) {
        this.allData = allData;
    }
}
