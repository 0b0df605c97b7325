/*
 * Collects feedback form values: title, content, city name, phone, fid, a qType int, a list of
 * SeedingAddItem images and a geetest_validate string. cityName and geetest_validate start as ""
 * and imgList starts as an empty ArrayList, while title, content and phone start null.
 */
package com.elrimex.elrimex.model;

import java.util.ArrayList;

public class FeedbackData {
    private String title;
    private String content;
    private String cityName = "";
    private String phone;
    private long fid;
    /**
     * qType is public and also has getqType and setqType, so code can change it without going
     * through the setter.
     */
    public int qType;
    private ArrayList<SeedingAddItem> imgList = new ArrayList<>();
    private String geetest_validate = "";

    public String getCityName() {
        return cityName;
    }

    public String getContent() {
        return content;
    }

    public long getFid() {
        return fid;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    /**
     * Returns the stored list itself, so adding images to the result changes this object without
     * calling setImgList.
     */
    public ArrayList<SeedingAddItem> getImgList() {
        return imgList;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public int getqType() {
        return qType;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public void setImgList(ArrayList<SeedingAddItem> imgList) {
        this.imgList = imgList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setqType(int qType) {
        this.qType = qType;
    }
}
