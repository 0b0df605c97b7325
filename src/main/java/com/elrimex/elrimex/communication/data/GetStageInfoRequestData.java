/*
 * Requests stage data for one fid from an endpoint fixed at construction. The fid is 0 until set.
 */
package com.elrimex.elrimex.communication.data;

/**
 * 舞台数据
 */
public class GetStageInfoRequestData extends JSONRequestData {

    public GetStageInfoRequestData() {
        setRequestUrl("#dynamic/api/app/getStageInfo");
    }

    private int fid;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
