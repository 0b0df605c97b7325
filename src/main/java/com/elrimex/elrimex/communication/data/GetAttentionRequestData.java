/*
 * Paged request for the attention list; the constructor sets the endpoint path, and callers set
 * the page and the page size.
 */
package com.elrimex.elrimex.communication.data;

public class GetAttentionRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetAttentionRequestData() {
        setRequestUrl("#dynamic/api/fans/getAttention");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
