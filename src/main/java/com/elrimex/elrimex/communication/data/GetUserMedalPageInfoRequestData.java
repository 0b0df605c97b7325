/*
 * Request for a user's medal page info, carrying page, perPage and a startMid/endMid pair.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserMedalPageInfoRequestData extends JSONRequestData {
    /**
     * Defaults are page 1, perPage 99, startMid 0 and endMid Integer.MAX_VALUE, so an unset pair
     * spans 0 to 2147483647.
     */
    private int page = 1;
    private int perPage = 99;
    private int startMid;
    private int endMid = Integer.MAX_VALUE;

    public GetUserMedalPageInfoRequestData() {
        setRequestUrl("#dynamic/api/medal/getUserMedalPageInfo");
    }

    public int getEndMid() {
        return endMid;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getStartMid() {
        return startMid;
    }

    public void setEndMid(int endMid) {
        this.endMid = endMid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    /**
     * No setter checks that startMid stays at or below endMid.
     */
    public void setStartMid(int startMid) {
        this.startMid = startMid;
    }
}
