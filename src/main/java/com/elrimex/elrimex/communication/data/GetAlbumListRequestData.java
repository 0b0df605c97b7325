/*
 * Holds the query for an album list request: the constructor fixes the endpoint path, and callers
 * fill in board id, paging, ordering, location and filter fields through setters. Page is the only
 * field with a getter, so it is the only value callers can read back from this object.
 */
package com.elrimex.elrimex.communication.data;

public class GetAlbumListRequestData extends JSONRequestData {
    private long bid;
    private int page;
    private int stick;
    private int perPage;
    private String bidPYName;
    private String orderBy;
    private String advids;
    private boolean hasThread;
    /**
     * Latitude and longitude are kept as Strings, not numbers, so callers pass them already
     * formatted.
     */
    private String latitude;
    private String longitude;
    private String threadType;

    public GetAlbumListRequestData() {
        // The path starts with a #dynamic marker instead of a full https address, and it is passed
        // to setRequestUrl unchanged.
        setRequestUrl("#dynamic/api/board/getAlbumList");
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setBidPYName(String bidPYName) {
        this.bidPYName = bidPYName;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setAdvids(String advids) {
        this.advids = advids;
    }

    public void setHasThread(boolean hasThread) {
        this.hasThread = hasThread;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setThreadType(String threadType) {
        this.threadType = threadType;
    }
}
