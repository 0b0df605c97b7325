/*
 * Plain mutable holder for a diary draft's stage, stage ID, cost count and cost string, with a
 * getter and setter for each field. The strings default to empty and costNum to 0, so a new cache
 * reads "" or 0 rather than null. stageId is an int, so it also reads 0 until it is set.
 */
package com.elrimex.elrimex.communication.data;

public class PostDiaryCache {
    private int stageId;
    private String mStage = "";
    private int costNum = 0;
    private String mDiaryCostJSONStr = "";

    public int getCostNum() {
        return costNum;
    }

    public int getStageId() {
        return stageId;
    }

    public String getmDiaryCostJSONStr() {
        return mDiaryCostJSONStr;
    }

    public String getmStage() {
        return mStage;
    }
    public void setCostNum(int costNum) {
        this.costNum = costNum;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setmDiaryCostJSONStr(String mDiaryCostJSONStr) {
        this.mDiaryCostJSONStr = mDiaryCostJSONStr;
    }

    public void setmStage(String mStage) {
        this.mStage = mStage;
    }

}
