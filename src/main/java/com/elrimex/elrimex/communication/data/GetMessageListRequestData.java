/*
 * Request for a paged message list. The constructor fixes the endpoint path; page can be both set
 * and read, while perPage can only be set.
 */
package com.elrimex.elrimex.communication.data;

public class GetMessageListRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetMessageListRequestData() {
        setRequestUrl("#dynamic/api/msg/getList");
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
