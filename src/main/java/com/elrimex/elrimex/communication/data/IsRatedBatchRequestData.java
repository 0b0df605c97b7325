/*
 * Uses a fixed full URL instead of the #dynamic prefix, so no city host is substituted. Its one
 * parameter, tidPids, is a String.
 */
package com.elrimex.elrimex.communication.data;

public class IsRatedBatchRequestData extends JSONRequestData {
    private String tidPids;

    public IsRatedBatchRequestData() {
        setRequestUrl("https://www.forum.example/api/board/isRatedBatch");
    }

    public void setTidPids(String tidPids) {
        this.tidPids = tidPids;
    }
}
