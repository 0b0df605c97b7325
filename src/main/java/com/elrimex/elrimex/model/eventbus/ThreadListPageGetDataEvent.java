/*
 * Carries one page of thread-list items together with refresh, type and moreType codes and extra
 * list data. Every setter returns this, so an instance is built by chaining and then read through
 * the getters.
 */
package com.elrimex.elrimex.model.eventbus;

import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ThreadListOtherData;

import java.util.List;

public class ThreadListPageGetDataEvent {

    private List<BaseTLItem> data;

    /**
     * Defaults to -1 rather than 0, so a reader can tell an unset refresh apart from an explicit
     * 0.
     */
    private int refresh = -1;

    private int type;

    private ThreadListOtherData threadListOtherData;

    /**
     * Defaults to 0, which is neither 1 nor 2, until setMoreType is called.
     */
    private int moreType; //moreType 列表加载更多数据 1-刷新，2-加载


    public List<BaseTLItem> getData() {
        return data;
    }

    public int getMoreType() {
        return moreType;
    }

    public int getRefresh() {
        return refresh;
    }

    public ThreadListOtherData getThreadListOtherData() {
        return threadListOtherData;
    }

    public int getType() {
        return type;
    }

    /**
     * The list is stored by reference. For example, new
     * ThreadListPageGetDataEvent().setData(items).setMoreType(2) yields an event with that same
     * list and moreType 2.
     */
    public ThreadListPageGetDataEvent setData(List<BaseTLItem> data) {
        this.data = data;
        return this;
    }

    public ThreadListPageGetDataEvent setMoreType(int moreType) {
        this.moreType = moreType;
        return this;
    }

    public ThreadListPageGetDataEvent setRefresh(int refresh) {
        this.refresh = refresh;
        return this;
    }

    public ThreadListPageGetDataEvent setThreadListOtherData(ThreadListOtherData threadListOtherData) {
        this.threadListOtherData = threadListOtherData;
        return this;
    }

    public ThreadListPageGetDataEvent setType(int type) {
        this.type = type;
        return this;
    }
}
