/*
 * Request to getRecommendAttendUser for one page, with an advids string and a bdThread flag. If
 * unset, page stays 0 and bdThread stays false.
 */
package com.elrimex.elrimex.communication.data;

public class UserRecommendRequestData extends JSONRequestData {
    private String advids;
    private boolean bdThread;
    private int page;

    public UserRecommendRequestData() {
        setRequestUrl("#dynamic/api/fans/getRecommendAttendUser");
    }

    public void setAdvids(String advids) {
        this.advids = advids;
    }

    public void setBdThread(boolean bdThread) {
        this.bdThread = bdThread;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
