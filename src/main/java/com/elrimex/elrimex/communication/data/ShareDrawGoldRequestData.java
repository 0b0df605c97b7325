/*
 * Request naming one thread by its long tid, sent to an absolute URL set in the constructor; tid
 * is 0 until set.
 */
package com.elrimex.elrimex.communication.data;

public class ShareDrawGoldRequestData extends JSONRequestData {
    private long tid;
    
    public ShareDrawGoldRequestData() {
        setRequestUrl("https://www.forum.example/api/user/shareDrawGold");
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

}
