/*
 * Request for a paged user search: the constructor fixes the endpoint path, and callers supply the
 * keyword, page number and page size through setters that have no matching getters.
 */
package com.elrimex.elrimex.communication.data;

public class GetAllUserForSearchRequestData extends JSONRequestData {
    private String keyword;
    private int page;
    private int perPage;

    public GetAllUserForSearchRequestData() {
        setRequestUrl("#dynamic/api/user/getAllUserForSearch");
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
