/*
 * Requests top thread ids. dateId and fid are ints, so an unset one still goes out as 0 rather
 * than being left out.
 */
package com.elrimex.elrimex.communication.data;

public class GetTopTidsRequestData extends JSONRequestData {
    private int dateId;
    private int fid;

    public GetTopTidsRequestData() {
        setRequestUrl("#dynamic/api/thread/getTopTids");
    }

    public void setDateId(int dateId) {
        this.dateId = dateId;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
