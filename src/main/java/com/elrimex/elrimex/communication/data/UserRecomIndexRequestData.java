/*
 * Request for one page of the user recommendation thread index. page and perPage are ints that
 * stay 0 if unset, and advids is a single string.
 */
package com.elrimex.elrimex.communication.data;

public class UserRecomIndexRequestData extends JSONRequestData {
    private String advids;
    private int page;
    private int perPage;

    public UserRecomIndexRequestData() {
        setRequestUrl("#dynamic/api/recommend/getUserRecomThreadIndex");
    }

    public void setAdvids(String advids) {
        this.advids = advids;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
