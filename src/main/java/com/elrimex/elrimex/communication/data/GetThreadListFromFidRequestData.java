/*
 * Holds a single numeric fid, set-only, and sets the request path at construction.
 */
package com.elrimex.elrimex.communication.data;

public class GetThreadListFromFidRequestData extends JSONRequestData {
    private long fid;

    public GetThreadListFromFidRequestData() {
        setRequestUrl("#dynamic/api/thread/getThreadListFromFid");
    }

    public void setFid(long fid) {
        this.fid = fid;
    }
}
