/*
 * Holds a single page number, set-only, and sets the request path at construction.
 */
package com.elrimex.elrimex.communication.data;

public class GetTakingRecommendThreadListRequestData extends JSONRequestData {
    private int page;

    public GetTakingRecommendThreadListRequestData() {
        setRequestUrl("#dynamic/api/thread/getTakingRecommendThreadList");
    }

    public void setPage(int page) {
        this.page = page;
    }
}
