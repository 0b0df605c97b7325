/*
 * Holds an int tagId and a string tagName, both set-only, and sets the request path in the
 * constructor.
 */
package com.elrimex.elrimex.communication.data;

public class GetTagInfoRequestData extends JSONRequestData {
    private int tagId;
    private String tagName;

    public GetTagInfoRequestData() {
        setRequestUrl("#dynamic/api/thread/getTagInfo");
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
