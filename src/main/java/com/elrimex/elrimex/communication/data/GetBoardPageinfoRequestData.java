/*
 * Request for board page info around one thread: the constructor sets a full https endpoint rather
 * than a #dynamic path, and callers set bid, page and tid.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardPageinfoRequestData extends JSONRequestData {
    private long bid;
    private int page;
    private long tid;

    public GetBoardPageinfoRequestData() {
        setRequestUrl("https://www.forum.example/api/app/getBoardPageInfo");
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
