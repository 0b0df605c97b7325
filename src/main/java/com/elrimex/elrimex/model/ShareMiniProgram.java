/*
 * Holds a forum id and city name for sharing as a mini program; unlike the other share types, fid
 * is kept as a string.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * 分享小程序数据源
 */
public class ShareMiniProgram implements Serializable {
    private String fid;
    private String cityName;

    public ShareMiniProgram() {

    }

    public String getCityName() {
        return cityName;
    }

    public String getFid() {
        return fid;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
