/*
 * Request for the followed-users feed. It is paged by page and perPage, which default to 1 and 10,
 * and also carries mainFeed and an optional fromCreatedAt starting point.
 */
package com.elrimex.elrimex.communication.data;

public class GetAttentionFeedListRequestData extends JSONRequestData {

    /**
     * page starts at 1 here, unlike the coupon request, whose page starts at 0.
     */
    private long page = 1;
    private long perPage = 10;
    private int mainFeed = 1;// 主界面进入
    /**
     * Null by default; setFromCreatedAt takes any string without a format check.
     */
    private String fromCreatedAt;// 从指定时间点加载feed

    public GetAttentionFeedListRequestData() {
        setRequestUrl( "#dynamic/api/thread/getAttentionFeedList");
    }

    public String getFromCreatedAt() {
        return fromCreatedAt;
    }

    public int getMainFeed() {
        return mainFeed;
    }

    public long getPage() {
        return page;
    }

    public long getPerPage() {
        return perPage;
    }

    public void setFromCreatedAt(String fromCreatedAt) {
        this.fromCreatedAt = fromCreatedAt;
    }

    public void setMainFeed(int mainFeed) {
        this.mainFeed = mainFeed;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public void setPerPage(long perPage) {
        this.perPage = perPage;
    }
}
