/*
 * Paged request for a board's blacklist, optionally narrowed by user name. The constructor fixes
 * the endpoint path; bid and userName can only be set, while page and perPage can be both set and
 * read back.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardBlacklistRequestData extends JSONRequestData {
    private int page;
    private int perPage;
    private long bid;
    private String userName;

    public GetBoardBlacklistRequestData() {
        setRequestUrl("#dynamic/api/board/getBoardBlacklist");
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
