/*
 * Holds the stage data list. It starts as an empty ArrayList, so it stays non-null until a setter
 * stores null.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 舞台数据返回
 */
public class GetStageInfoResponseData extends JSONResponseData {


    private List<StageInfo> stage_info_list = new ArrayList<StageInfo>();

    public List<StageInfo> getStage_info_list() {
        return stage_info_list;
    }

    public void setStage_info_list(List<StageInfo> stage_info_list) {
        this.stage_info_list = stage_info_list;
    }
}
