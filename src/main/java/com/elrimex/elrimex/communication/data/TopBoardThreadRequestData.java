/*
 * Carries a board id and a thread id for the threadStick endpoint. That endpoint is a fixed
 * absolute address set in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class TopBoardThreadRequestData extends JSONRequestData {

    /**
     * Both ids are primitive longs that stay 0 until the caller sets them.
     */
    private long bid = 0;
    private long tid = 0;

    public long getBid() {
        return bid;
    }

    public long getTid() {
        return tid;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public TopBoardThreadRequestData() {
        setRequestUrl("https://www.19lou.com/api/board/threadStick");
    }
}
