/*
 * Response to publishing a comment thread, with status, tid and url as strings. tid is a String
 * here, while PublishAndEditThreadResponseData keeps tid as a long.
 */
package com.elrimex.elrimex.communication.data;

public class PublishAndEditCommentThreadResponseData extends JSONResponseData {
    private String status;
    private String tid;
    private String url;

    public PublishAndEditCommentThreadResponseData() {
    }

    public String getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }
}
