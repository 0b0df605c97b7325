/*
 * Request for one page of a user's comment list, built with usable defaults.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserCommentListRequestData extends JSONRequestData {
    /**
     * Defaults are page 1, perPage 20 and isMine 0, so an instance sent without setters carries
     * the first page of 20.
     */
    private int page = 1;
    private int perPage = 20;
    private int isMine = 0;

    public GetUserCommentListRequestData() {
        setRequestUrl("#dynamic/api/board/getUserCommentList");
    }

    public int getIsMine() {
        return isMine;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
