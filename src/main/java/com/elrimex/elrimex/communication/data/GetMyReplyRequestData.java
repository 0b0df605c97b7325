/*
 * Holds the paging parameters for one request and sets its path in the constructor. The page field
 * has both a getter and a setter, while perPage can only be set.
 */
package com.elrimex.elrimex.communication.data;

public class GetMyReplyRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetMyReplyRequestData() {
        setRequestUrl("#dynamic/api/myinfo/getMyReplyThread");
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
