/*
 * Carries one content string from a response, with a getter and no setter.
 */
package com.elrimex.elrimex.communication.data;

public class GetPublishContentResponseData extends JSONResponseData {
    private String content;

    public GetPublishContentResponseData() {
    }

    public String getContent() {
        return content;
    }
}
