/*
 * Carries three Strings, cityNames, pids and tids, and fixes the favourite-thread endpoint in the
 * constructor. Each field holds its whole batch as one string, so splitting and joining multiple
 * ids is left to callers. All three start null.
 */
package com.elrimex.elrimex.communication.data;

/**
 * <p>Title: 批量添加收藏帖子请求</p>
 */
public class FavThreadRequestData extends JSONRequestData {
    private String cityNames;
    private String pids;
    private String tids;

    public FavThreadRequestData(){
        setRequestUrl("https://www.forum.example/api/myinfo/favThread");
    }

    public String getCityNames() {
        return cityNames;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public String getPids() {
        return pids;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public String getTids() {
        return tids;
    }

    public void setTids(String tids) {
        this.tids = tids;
    }



}
