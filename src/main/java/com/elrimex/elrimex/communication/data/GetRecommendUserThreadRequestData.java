/*
 * Holds the page and page size, both set-only. Like a few other requests here, it sets an absolute
 * https address rather than a #dynamic path.
 */
package com.elrimex.elrimex.communication.data;

public class GetRecommendUserThreadRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetRecommendUserThreadRequestData() {
        setRequestUrl("https://www.forum.example/api/recommend/getRecommendUserThread");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
