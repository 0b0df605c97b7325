/*
 * Request for album threads that match a tag: the constructor fixes the endpoint path, and callers
 * set the ordering, the page and the tag text in taginput through setters only.
 */
package com.elrimex.elrimex.communication.data;

public class GetAlbumThreadByTagRequestData extends JSONRequestData {
    private String orderBy;
    private int page;
    private String taginput;

    public GetAlbumThreadByTagRequestData() {
        setRequestUrl("#dynamic/api/board/getAlbumThreadByTag");
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTaginput(String taginput) {
        this.taginput = taginput;
    }
}
