/*
 * Holds the paging parameters for one request and sets its path in the constructor. Only page can
 * be read back; perPage is set-only.
 */
package com.elrimex.elrimex.communication.data;

public class GetNoticeListRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetNoticeListRequestData() {
        setRequestUrl("#dynamic/api/msg/getNoticeList");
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
