/*
 * Holds a single long tid, 0 by default, for a request whose URL the constructor sets once per
 * instance.
 */
package com.elrimex.elrimex.communication.data;

public class RedPackageShowRequestData extends JSONRequestData {

    private long tid;

    public RedPackageShowRequestData() {
        this.setRequestUrl("https://exapi.forum.example/v2/redPackage/show");
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

}
