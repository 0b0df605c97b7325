/*
 * Request that sends one message text to the recipients named in toUids, which is a single string
 * rather than a list.
 */
package com.elrimex.elrimex.communication.data;

public class SendMessageRequestData extends JSONRequestData {
    private String content;
    private String toUids;

    public SendMessageRequestData() {
        setRequestUrl("#dynamic/api/msg/send");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setToUids(String toUids) {
        this.toUids = toUids;
    }
}
