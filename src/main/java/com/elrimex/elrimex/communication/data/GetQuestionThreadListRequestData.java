/*
 * Holds the paging parameters for one request. Unlike most request classes in this package, it
 * sets an absolute https address instead of a #dynamic path, and only page can be read back.
 */
package com.elrimex.elrimex.communication.data;

public class GetQuestionThreadListRequestData extends JSONRequestData {
    private int page;
    private int perPage;

    public GetQuestionThreadListRequestData() {
        setRequestUrl("https://www.forum.example/api/thread/getQuestionThreadList");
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
