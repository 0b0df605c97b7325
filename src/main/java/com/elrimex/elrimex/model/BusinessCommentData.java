/*
 * Carries one business comment through publishing or editing. It holds only values: every field is
 * set and read through plain accessors, with no checks or conversion. It is Serializable, so every
 * field it holds must be serializable too. A SeedingAddItem in either list, or the FileData, that
 * cannot be serialized makes writing the whole object fail.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.FileData;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A business comment being published or edited: the board and shop it is about, title and text,
 * rating, pictures and certificates, cost, the video and its filter, the publish type, the captcha result,
 * and after publishing its tid, address, first image and status.
 */
public class BusinessCommentData implements Serializable {

    /**
     * fid and cityName go together; the circle screens also pass a forum's fid with its city name.
     */
    private long fid;
    private String cityName;
    /**
     * Starts at 0 and stays there until setTid is called. No setter here ties it to edit, so
     * callers keep the two consistent.
     */
    private long tid;
    private boolean edit;
    private String title;
    private String subject;
    private int num;
    private String shop_name;
    private String shop_logo;
    /**
     * Null until set; neither list is created here, so readers must handle null as well as empty.
     */
    private ArrayList<SeedingAddItem> imgList;
    private ArrayList<SeedingAddItem> certificateList;
    /**
     * A double, while videoCost is a long, so a video cost holds only whole units.
     */
    private double cost;
    /**
     * videoData and videoFile are stored independently; setting one leaves the other as it was.
     */
    private FileData videoData;
    private String videoFile;
    private int videoType;
    private String filterConfig;
    private long videoCost;
    /**
     * Null until set; it is only stored here, with no check.
     */
    private String geetest_validate;
    private int publishType;
    private int designerId;
    private String status;
    private String imgUrl;
    private String url;

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<SeedingAddItem> getImgList() {
        return imgList;
    }

    /**
     * Stores the given list without copying it, so the caller and this object share it.
     */
    public void setImgList(ArrayList<SeedingAddItem> imgList) {
        this.imgList = imgList;
    }

    public ArrayList<SeedingAddItem> getCertificateList() {
        return certificateList;
    }

    public void setCertificateList(ArrayList<SeedingAddItem> certificateList) {
        this.certificateList = certificateList;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    /**
     * Returns the stored object itself, not a copy.
     */
    public FileData getVideoData() {
        return videoData;
    }

    public void setVideoData(FileData videoData) {
        this.videoData = videoData;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterConfig(String filterConfig) {
        this.filterConfig = filterConfig;
    }

    public long getVideoCost() {
        return videoCost;
    }

    public void setVideoCost(long videoCost) {
        this.videoCost = videoCost;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public int getDesignerId() {
        return designerId;
    }

    public void setDesignerId(int designerId) {
        this.designerId = designerId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is a string, not a number, so callers compare it as text.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Like imgUrl, this defaults to null and is only stored here.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
