/*
 * Reply whose returnList arrives as one String, not as a parsed list.
 */
package com.elrimex.elrimex.communication.data;

public class UploadTakingImageResponseData extends JSONResponseData {
    private String returnList;

    public UploadTakingImageResponseData() {
    }

    public String getReturnList() {
        return returnList;
    }
}
