/*
 * Carries the decoded result of a recommendation index request: recommended threads, ads, albums,
 * apply items and paging counters. It also holds an advChangeMap and a multitype Items list, which
 * only their setters fill.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.HomeApplyItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;

/**
 * 推荐板块首页相关请求返回数据模型
 */
public class UserRecomIndexResponseData extends JSONResponseData {

    /**
     * apply and apply_list have getters but no setters in this class. apply starts at 0 and
     * apply_list at null, unlike the other lists, so callers must check apply_list for null.
     */
    private int apply = 0;
    private List<HomeApplyItem> apply_list;
    private Map<Integer, List<RecThreadListEntity>> advChangeMap;

    /**
     * 推荐列表
     */
    private List<RecThreadListEntity> recom_thread_list = new ArrayList<>();
    /**
     * These list fields start as empty ArrayLists, so their getters return an empty list rather
     * than null until a setter replaces them.
     */
    private List<AdvListEntity> adv_list = new ArrayList<>();
    /**
     * 图集
     */
    private List<AlbumInfo> board_thread_list = new ArrayList<>();

    public Map<Integer, List<RecThreadListEntity>> getAdvChangeMap() {
        return advChangeMap;
    }

    public void setAdvChangeMap(Map<Integer, List<RecThreadListEntity>> advChangeMap) {
        this.advChangeMap = advChangeMap;
    }


    /**
     * Items is the list type of the me.drakeet multitype adapter library; allItems stays null
     * until setAllItems is called.
     */
    private Items allItems;

    public Items getAllItems() {
        return allItems;
    }

    public void setAllItems(Items allItems) {
        this.allItems = allItems;
    }

    /**
     * The paging counters default to 0 until set.
     */
    private int max_page;
    private int page;
    private int per_page;
    private int total_count;

    public List<AlbumInfo> getBoard_thread_list() {
        return board_thread_list;
    }

    public void setBoard_thread_list(List<AlbumInfo> board_thread_list) {
        this.board_thread_list = board_thread_list;
    }

    public int getMax_page() {
        return max_page;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public List<AdvListEntity> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(List<AdvListEntity> adv_list) {
        this.adv_list = adv_list;
    }

    /**
     * The accessor pair is named rec_thread_list while the field is recom_thread_list; both read
     * and write the same list.
     */
    public List<RecThreadListEntity> getRec_thread_list() {
        return recom_thread_list;
    }

    public void setRec_thread_list(List<RecThreadListEntity> rec_thread_list) {
        this.recom_thread_list = rec_thread_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getApply() {
        return apply;
    }

    public List<HomeApplyItem> getApply_list() {
        return apply_list;
    }

}
