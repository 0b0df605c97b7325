/*
 * Paged request for circle listings; the constructor fixes the endpoint path, and callers set the
 * page, the page size and two boolean filters. Any boolean left unset keeps Java's default of
 * false, and any int left unset keeps 0.
 */
package com.elrimex.elrimex.communication.data;

public class GetBbsCricleRequestData extends JSONRequestData {
    private int page;
    private int perPage;
    private boolean filterUnlive;
    private boolean withPublishPerm;

    public GetBbsCricleRequestData() {
        setRequestUrl("#dynamic/api/forum/getBbsCricle");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setFilterUnlive(boolean filterUnlive) {
        this.filterUnlive = filterUnlive;
    }

    public void setWithPublishPerm(boolean withPublishPerm) {
        this.withPublishPerm = withPublishPerm;
    }
}
