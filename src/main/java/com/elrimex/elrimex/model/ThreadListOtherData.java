/*
 * Holds extra settings for a thread list: a city name, a board or forum id, a time-display type, a
 * tag id and whether the user is a community admin. It has no logic beyond getters and setters.
 */
package com.elrimex.elrimex.model;

public class ThreadListOtherData {

    private String cityName;
    private long bidOrFid;
    private int showTimeType;
    private int tagId;
    private boolean isCCAdmin;      //是否社区管理员

    public long getBidOrFid() {
        return bidOrFid;
    }

    public String getCityName() {
        return cityName;
    }

    public int getShowTimeType() {
        return showTimeType;
    }

    public int getTagId() {
        return tagId;
    }

    public boolean isCCAdmin() {
        return isCCAdmin;
    }

    public void setBidOrFid(long bidOrFid) {
        this.bidOrFid = bidOrFid;
    }

    /**
     * The boolean field is named isCCAdmin, so its accessors are isCCAdmin and setCCAdmin.
     */
    public void setCCAdmin(boolean CCAdmin) {
        isCCAdmin = CCAdmin;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setShowTimeType(int showTimeType) {
        this.showTimeType = showTimeType;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
