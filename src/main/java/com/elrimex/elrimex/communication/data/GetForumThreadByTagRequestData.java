/*
 * Request for threads that carry a tag; the constructor fixes the endpoint path, and setKeyword
 * and setPage fill in the keyword and page number.
 */
package com.elrimex.elrimex.communication.data;

public class GetForumThreadByTagRequestData extends JSONRequestData {
    private String keyword;
    private int page;

    public GetForumThreadByTagRequestData() {
        setRequestUrl("#dynamic/api/forum/getForumThreadByTag");
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
