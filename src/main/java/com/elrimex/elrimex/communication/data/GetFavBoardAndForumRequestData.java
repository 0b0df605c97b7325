/*
 * Request for favourite boards and forums, using a full https endpoint; page is its only parameter
 * and can also be read back.
 */
package com.elrimex.elrimex.communication.data;

public class GetFavBoardAndForumRequestData extends JSONRequestData {
    private int page;

    public GetFavBoardAndForumRequestData() {
        setRequestUrl("https://www.forum.example/api/board/getFavBoardAndForum");
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
