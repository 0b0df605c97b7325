/*
 * Response for a user comment list page: the comments as CommentListData entries plus count and
 * per_page.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetUserCommentListResponseData extends JSONResponseData {
    private List<CommentListData> comments;
    private int count;
    /**
     * per_page is 0 until set, so a caller dividing count by it must check for zero first.
     */
    private int per_page;

    public List<CommentListData> getComments() {
        return comments;
    }

    public int getCount() {
        return count;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setComments(List<CommentListData> comments) {
        this.comments = comments;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
