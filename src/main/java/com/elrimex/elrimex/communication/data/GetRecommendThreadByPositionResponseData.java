/*
 * Holds one page of recommended threads as RecThreadListEntity items with the paging numbers
 * max_page, page, per_page and total_count.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.RecThreadListEntity;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendThreadByPositionResponseData extends JSONResponseData {

    //最大页数
    private int max_page;
    //当前页
    private int page;
    //每页内容
    private int per_page;
    //推荐列表
    private List<RecThreadListEntity> recom_thread_list = new ArrayList<>();
    //总数量
    private int total_count;

    public int getMax_page() {
        return max_page;
    }

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    /**
     * Non-null by default because the field starts as an empty list; it becomes null only if the
     * setter is given null, so an empty result reads as size 0.
     */
    public List<RecThreadListEntity> getRecom_thread_list() {
        return recom_thread_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setRecom_thread_list(List<RecThreadListEntity> recom_thread_list) {
        this.recom_thread_list = recom_thread_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
