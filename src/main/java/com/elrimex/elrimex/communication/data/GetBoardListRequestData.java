/*
 * Paged request for a board's thread list: the constructor fixes the endpoint path. bid is a
 * String here, unlike the long bid in GetAlbumListRequestData and GetBoardBlacklistRequestData.
 */
package com.elrimex.elrimex.communication.data;

public class GetBoardListRequestData extends JSONRequestData {
    private String bid;
    private int page;
    private int perPage;
    private int stick;

    public GetBoardListRequestData() {
        setRequestUrl("#dynamic/api/board/getBoardList");
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setStick(int stick) {
        this.stick = stick;
    }
}
