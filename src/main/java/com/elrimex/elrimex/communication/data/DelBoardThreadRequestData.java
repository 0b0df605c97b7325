/*
 * Request naming a thread tid to remove from board bid. Its constructor sets a full https URL
 * instead of the prefixed path used by the other requests here.
 */
package com.elrimex.elrimex.communication.data;

public class DelBoardThreadRequestData extends JSONRequestData {
    private long bid;
    private long tid;

    public DelBoardThreadRequestData() {
        setRequestUrl("https://www.board-portal.example/api/board/deleteThreadFromBoard");
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
