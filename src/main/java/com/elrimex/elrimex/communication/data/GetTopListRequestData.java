/*
 * Request for one page of a top list thread listing; with no accessors, topId and page are fixed
 * by the constructor and perPage stays 10.
 */
package com.elrimex.elrimex.communication.data;

public class GetTopListRequestData extends JSONRequestData {
    private String topId;
    private int page;
    private int perPage = 10;

    public GetTopListRequestData(String topId, int page) {
        this.topId = topId;
        this.page = page;
        setRequestUrl("#dynamic/api/thread/getTopListThread");
    }
}
