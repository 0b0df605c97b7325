/*
 * Carries the data needed to open an image detail view: thread and post ids, the image list, text,
 * links, city, author details and a flag for showing recommendations. Each setter stores one value
 * and returns this, so a caller can build an instance in one chained expression. verify() is the
 * only check, and it looks only at the image list. The author icon is the one value that is not
 * stored as given: setThreadAutorIco passes it through NearByHelper.getShowAvatar first.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.NearByHelper;

import java.util.ArrayList;

public class ImageDetailParams {

    /**
     * position and pid start at 0, so an instance built with the no-argument constructor reports
     * index 0 until setPosition is called.
     */
    private int position = 0;
    private int pid = 0;

    private long tid;
    /**
     * surl is the only field verify() tests. setSurl stores the caller's list by reference, so
     * later changes to that list are seen here.
     */
    private ArrayList<String> surl;
    private String title;
    private String content;
    private String url;
    private String imageUrl;
    private long fid;
    private int category;
    private String cityName;
    private long threadAutorUid;

    private String threadAutorName;
    private String threadAutorIco;
    private String threadFirstImg;
    private String threadTitle;

    /**
     * Defaults to true, and only setShowTuijian(false) turns it off.
     */
    private boolean isShowTuijian = true;
    public ImageDetailParams(Object obj, int position) {
        setPosition(position);
        setData(obj);
    }

    public ImageDetailParams() {
    }

    private void setData(Object obj) {
    }

    /**
     * True only when surl is non-null and holds at least one entry. For example, setSurl(new
     * ArrayList<>()) still makes this return false.
     */
    public boolean verify() {
        return (null != surl && !surl.isEmpty());
    }

    public int getCategory() {
        return category;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContent() {
        return content;
    }

    public long getFid() {
        return fid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPid() {
        return pid;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<String> getSurl() {
        return surl;
    }

    public String getThreadAutorIco() {
        return threadAutorIco;
    }

    public String getThreadAutorName() {
        return threadAutorName;
    }

    public long getThreadAutorUid() {
        return threadAutorUid;
    }

    public String getThreadFirstImg() {
        return threadFirstImg;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public long getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowTuijian() {
        return isShowTuijian;
    }

    /**
     * Every setter returns this, so calls chain, e.g. new
     * ImageDetailParams().setTid(t).setPosition(2).setSurl(list).
     */
    public ImageDetailParams setCategory(int category) {
        this.category = category;
        return this;
    }

    public ImageDetailParams setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public ImageDetailParams setContent(String content) {
        this.content = content;
        return this;
    }

    public ImageDetailParams setFid(long fid) {
        this.fid = fid;
        return this;
    }

    public ImageDetailParams setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ImageDetailParams setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public ImageDetailParams setPosition(int position) {
        this.position = position;
        return this;
    }

    public ImageDetailParams setShowTuijian(boolean showTuijian) {
        isShowTuijian = showTuijian;
        return this;
    }

    public ImageDetailParams setSurl(ArrayList<String> surl) {
        this.surl = surl;
        return this;
    }

    /**
     * The stored value is whatever NearByHelper.getShowAvatar returns for the input, and that is
     * what getThreadAutorIco later gives back.
     */
    public ImageDetailParams setThreadAutorIco(String threadAutorIco) {
        this.threadAutorIco = NearByHelper.getShowAvatar(threadAutorIco);
        return this;
    }

    public ImageDetailParams setThreadAutorName(String threadAutorName) {
        this.threadAutorName = threadAutorName;
        return this;
    }

    public ImageDetailParams setThreadAutorUid(long threadAutorUid) {
        this.threadAutorUid = threadAutorUid;
        return this;
    }

    public ImageDetailParams setThreadFirstImg(String threadFirstImg) {
        this.threadFirstImg = threadFirstImg;
        return this;
    }

    public ImageDetailParams setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
        return this;
    }

    public ImageDetailParams setTid(long tid) {
        this.tid = tid;
        return this;
    }

    public ImageDetailParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImageDetailParams setUrl(String url) {
        this.url = url;
        return this;
    }
}
