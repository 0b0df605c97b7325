/*
 * Request for one page of a user's diamond threads, with page, perPage and log as ints.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserDiamondThreadRequestData extends JSONRequestData {
    /**
     * page starts at 0, not 1 as in the comment list request, while perPage defaults to 10 and log
     * to 0.
     */
    private int page;
    private int perPage = 10;
    private int log;

    public GetUserDiamondThreadRequestData() {
        setRequestUrl("#dynamic/api/user/getUserDiamondThread");
    }

    public int getLog() {
        return log;
    }

    public int getPage() {
        return page;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setLog(int log) {
        this.log = log;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

}
