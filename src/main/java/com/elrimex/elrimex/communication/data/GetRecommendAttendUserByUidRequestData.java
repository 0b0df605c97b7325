/*
 * Holds a single page number, set-only, and sets the request path in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class GetRecommendAttendUserByUidRequestData extends JSONRequestData {
    private int page;

    public GetRecommendAttendUserByUidRequestData() {
        setRequestUrl("#dynamic/api/fans/getRecommendAttendUserByUid");
    }

    public void setPage(int page) {
        this.page = page;
    }
}
