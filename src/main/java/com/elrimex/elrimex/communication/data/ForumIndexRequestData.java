/*
 * Request for one page of the forum index. The constructor fixes the endpoint, and setters supply
 * a filter flag, an int page, a tag id and an advids string.
 */
package com.elrimex.elrimex.communication.data;

public class ForumIndexRequestData extends JSONRequestData {
    private boolean filter;
    /**
     * page defaults to 0 and filter to false unless they are set.
     */
    private int page;
    private String tagid;
    private String advids;

    public ForumIndexRequestData() {
        setRequestUrl("#dynamic/api/forum/forumIndex");
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public void setAdvids(String advids) {
        this.advids = advids;
    }
}
