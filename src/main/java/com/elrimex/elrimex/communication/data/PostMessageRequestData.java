/*
 * Request for the postMessage endpoint that holds a content string and a rid number.
 */
package com.elrimex.elrimex.communication.data;

public class PostMessageRequestData extends JSONRequestData {
    private String content;
    /**
     * A long that stays 0 if setRid is never called.
     */
    private long rid;

    public PostMessageRequestData() {
        setRequestUrl("#dynamic/api/msg/postMessage");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}
