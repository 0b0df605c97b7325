/*
 * Holds the reply to the recommend-by-industry request as two lists of AttentionResponseData: one
 * of recommended users and one default list. Both start as empty ArrayLists, so getters return a
 * size-0 list rather than null until a setter is given null.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.model.AttentionResponseData;

import java.util.ArrayList;
import java.util.List;

public class RecomUserByIndustryResponseData extends JSONResponseData {

    private List<AttentionResponseData> recommend_list = new ArrayList<AttentionResponseData>();//推荐用户列表

    private List<AttentionResponseData> default_recommend_list = new ArrayList<>();//默认推荐

    public List<AttentionResponseData> getDefault_recommend_list() {
        return default_recommend_list;
    }

    public List<AttentionResponseData> getRecommend_list() {
        return recommend_list;
    }

    public void setDefault_recommend_list(List<AttentionResponseData> default_recommend_list) {
        this.default_recommend_list = default_recommend_list;
    }

    public void setRecommend_list(List<AttentionResponseData> recommend_list) {
        this.recommend_list = recommend_list;
    }
}
