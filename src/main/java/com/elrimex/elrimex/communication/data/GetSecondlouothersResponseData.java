/*
 * Holds one page of a board listing response: ad entries, thread entries and the paging counters
 * page, per_page, total_count and total_page. All of these are stored as given, without checking
 * them against one another.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.model.AlbumInfo;

import java.util.List;

public class GetSecondlouothersResponseData extends JSONResponseData {

    /**
     * 广告列表
     */
    private List<AdvListEntity> adv_list;
    /**
     * 帖子列表
     */
    private List<AlbumInfo> board_thread_list;
    /**
     * The counters default to 0 and are independent values. For example, total_page is not derived
     * here from total_count and per_page, and page is not compared with total_page.
     */
    private int page;
    private int per_page;
    private int total_count;
    private int total_page;

    /**
     * Both lists start as null, unlike the empty lists in GetSecondlouResponseData, so callers
     * must check for null before iterating when the lists were never set.
     */
    public List<AdvListEntity> getAdv_list() {
        return adv_list;
    }

    public List<AlbumInfo> getBoard_thread_list() {
        return board_thread_list;
    }

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setAdv_list(List<AdvListEntity> adv_list) {
        this.adv_list = adv_list;
    }

    /**
     * Stores the caller's list reference, so the caller and this response share one list.
     */
    public void setBoard_thread_list(List<AlbumInfo> board_thread_list) {
        this.board_thread_list = board_thread_list;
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

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
