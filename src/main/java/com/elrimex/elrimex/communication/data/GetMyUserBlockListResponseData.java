/*
 * Holds one page of a user block list response. It carries the paging numbers page, per_page and
 * total_count, a uid, and a list of UserBlockListBean entries. Each value has a plain getter and
 * setter that do no checks.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class GetMyUserBlockListResponseData extends JSONResponseData {

    private int page;
    private int per_page;
    private int total_count;
    private long uid;
    /**
     * Starts null and is not initialised to an empty list, so callers must null-check it before
     * iterating.
     */
    private List<UserBlockListBean> user_block_list;

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public long getUid() {
        return uid;
    }

    public List<UserBlockListBean> getUser_block_list() {
        return user_block_list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser_block_list(List<UserBlockListBean> user_block_list) {
        this.user_block_list = user_block_list;
    }
}
