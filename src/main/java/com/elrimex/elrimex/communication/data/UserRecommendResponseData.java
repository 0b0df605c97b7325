/*
 * Reply holding recommended threads, board threads and ads as lists of database entity types, plus
 * a total_count int.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.database.entity.RecTopListEntity;
import java.util.List;

public class UserRecommendResponseData extends JSONResponseData {
    private List<RecThreadListEntity> rec_thread_list;
    private List<RecTopListEntity> board_thread_list;
    private int total_count;
    private List<AdvListEntity> adv_list;

    public UserRecommendResponseData() {
    }

    /**
     * Each list getter returns the held list itself, or null if none was filled, so an empty list
     * and a missing one are different cases for callers.
     */
    public List<RecThreadListEntity> getRec_thread_list() {
        return rec_thread_list;
    }

    public List<RecTopListEntity> getBoard_thread_list() {
        return board_thread_list;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<AdvListEntity> getAdv_list() {
        return adv_list;
    }
}
