/*
 * Holds a single long tid, 0 by default, for a request whose URL the constructor sets.
 */
package com.elrimex.elrimex.communication.data;

public class RedPackageInfoRequestData extends JSONRequestData {

    private long tid;

    public RedPackageInfoRequestData() {
        this.setRequestUrl("https://exapi.forum.example/v2/redPackage/info");
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
