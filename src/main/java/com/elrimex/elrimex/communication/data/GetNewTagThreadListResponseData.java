/*
 * Holds one page of a tag thread list response: thread entities, tag data, the total count and
 * paging numbers. It also holds two extra lists with setters, list of ThreadNormalData and items
 * of BaseTLItem. The three list fields start as empty ArrayLists, so their getters return non-null
 * until a setter passes null.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.TopicTagData;

import java.util.ArrayList;
import java.util.List;

public class GetNewTagThreadListResponseData extends JSONResponseData {

    private List<ForumPostThreadEntity> thread_list = new ArrayList<ForumPostThreadEntity>();
    private TopicTagData thread_tag;
    /**
     * total_count is a long while page and per_page are int, so totals beyond the int range can be
     * held.
     */
    private long total_count;
    private int page;
    private int per_page;

    /**
     * list and items have no paging numbers of their own, and in this class they are filled only
     * through their setters.
     */
    private ArrayList<ThreadNormalData> list = new ArrayList<ThreadNormalData>();
    private ArrayList<BaseTLItem> items = new ArrayList<BaseTLItem>();

    public ArrayList<BaseTLItem> getItems() {
        return items;
    }

    public ArrayList<ThreadNormalData> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public List<ForumPostThreadEntity> getThread_list() {
        return thread_list;
    }

    public TopicTagData getThread_tag() {
        return thread_tag;
    }

    public long getTotal_count() {
        return total_count;
    }

    public void setItems(ArrayList<BaseTLItem> items) {
        this.items = items;
    }

    public void setList(ArrayList<ThreadNormalData> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setThread_list(List<ForumPostThreadEntity> thread_list) {
        this.thread_list = thread_list;
    }

    public void setThread_tag(TopicTagData thread_tag) {
        this.thread_tag = thread_tag;
    }

    public void setTotal_count(long total_count) {
        this.total_count = total_count;
    }

}
