/*
 * Request for a tag list share code; the constructor fixes the endpoint, and tagId stays null
 * until setTagId is called.
 */
package com.elrimex.elrimex.communication.data;

public class GetTagListShareCodeRequestData extends JSONRequestData {
    public GetTagListShareCodeRequestData() { setRequestUrl("#dynamic/api/app/getTagListShareCode"); }

    private String tagId;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
