/*
 * Request for a photo list filtered by up, time and tUid; unlike the other requests here it has no
 * page field. The setter for tUid is spelled settUid.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyPhotoListRequestData extends JSONRequestData {
    private int up;
    private String time;
    private long tUid;

    public GetMyPhotoListRequestData() {
        setRequestUrl("#dynamic/api/myinfo/getMyPhotoList");
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void settUid(long tUid) {
        this.tUid = tUid;
    }
}
