/*
 * Requests hot topic threads. The constructor fixes page, perPage and orderBy. days is optional
 * and goes out as 0 if setDays is never called.
 */
package com.elrimex.elrimex.communication.data;

public class HotTopicThreadRequestData extends JSONRequestData {
    private int page;
    private int perPage;
    private String orderBy;
    private int days;

    public HotTopicThreadRequestData(int page, int perPage, String orderBy) {
        this.page = page;
        this.perPage = perPage;
        this.orderBy = orderBy;
        setRequestUrl("#dynamic/api/thread/hotTopicThread");
    }

    public void setDays(int days) {
        this.days = days;
    }
}
