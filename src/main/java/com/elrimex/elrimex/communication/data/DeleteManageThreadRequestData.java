/*
 * Request naming a thread by long fid and tid; the constructor sets the endpoint path.
 */
package com.elrimex.elrimex.communication.data;

public class DeleteManageThreadRequestData extends JSONRequestData {
    private long fid;
    private long tid;

    public DeleteManageThreadRequestData() {
        setRequestUrl("#dynamic/api/thread/deleteManageThread");
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
