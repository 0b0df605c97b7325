/*
 * Pages through the visitor list. page and perPage are ints, so an unset one goes out as 0.
 */
package com.elrimex.elrimex.communication.data;

public class GetVisiteListRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetVisiteListRequestData() {
        setRequestUrl("#dynamic/api/love/getVisiteList");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
