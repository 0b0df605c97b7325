/*
 * Holds a page of recommended user threads with paging counts and an apply string, plus
 * handleData, a ThreadNormalData list that is set only from outside through its setter. per_page
 * and total_count are long while max_page and page are int.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.model.ThreadNormalData;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendUserThreadResponseData extends JSONResponseData {
    /**
     * Package-private and starts as an empty list, so the getter is non-null unless the setter is
     * given null.
     */
    List<RecThreadListEntity> recom_thread_list = new ArrayList<RecThreadListEntity>();
    private int max_page;
    private int page;
    private long per_page;
    private long total_count;
    private String apply;

    List<ThreadNormalData> handleData;

    public String getApply() {
        return apply;
    }

    public List<ThreadNormalData> getHandleData() {
        return handleData;
    }

    public int getMax_page() {
        return max_page;
    }

    public int getPage() {
        return page;
    }

    public long getPer_page() {
        return per_page;
    }

    public List<RecThreadListEntity> getRecom_thread_list() {
        return recom_thread_list;
    }

    public long getTotal_count() {
        return total_count;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    /**
     * Takes an ArrayList even though the getter returns List, so only ArrayList values can be
     * stored here.
     */
    public void setHandleData(ArrayList<ThreadNormalData> handleData) {
        this.handleData = handleData;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(long per_page) {
        this.per_page = per_page;
    }

    public void setRecom_thread_list(
            List<RecThreadListEntity> recom_thread_list) {
        this.recom_thread_list = recom_thread_list;
    }

    public void setTotal_count(long total_count) {
        this.total_count = total_count;
    }

}
