/*
 * Pages through the user's viewed threads. page and perPage are ints, so leaving either unset
 * sends 0.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserViewThreadRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetUserViewThreadRequestData() {
        setRequestUrl("#dynamic/api/thread/getUserViewThread");
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
