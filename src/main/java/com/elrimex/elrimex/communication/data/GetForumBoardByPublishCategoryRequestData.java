/*
 * Paged request for the boards under one publish category: the constructor fixes the endpoint
 * path, and callers set categoryId (an int), page and perPage through setters only.
 */
package com.elrimex.elrimex.communication.data;

public class GetForumBoardByPublishCategoryRequestData extends JSONRequestData {
    private int categoryId;
    private int page;
    private int perPage;

    public GetForumBoardByPublishCategoryRequestData() {
        setRequestUrl("#dynamic/api/board/getForumBoardByPublishCategory");
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
