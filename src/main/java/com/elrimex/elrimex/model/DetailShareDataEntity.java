/*
 * Mutable holder for one thread's share details: city, fid and tid, subject, content and image,
 * author uid, name and icon, creation time, url, initialTid and category, each with a plain getter
 * and void setter. It implements IResponseData, so it can be passed wherever that interface type
 * is expected. Beyond storing values it adds no behavior.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.IResponseData;

public class DetailShareDataEntity implements IResponseData {

    private String cityName; // 城市名称
    /**
     * fid, tid, initialTid and category are initialized to 0 explicitly. This equals the Java
     * default, so a field left unset reads as 0 and cannot be told apart from a real 0.
     */
    private long fid = 0; // 板块ID
    private long tid = 0; // 主题ID
    private String subject; // 主题标题
    private String content; // 主题内容
    private String img; // 主题图片
    private long threadAutorUid; // 主题作者ID
    private String threadAutorName; // 主题作者名称
    private String threadAutorIco; // 主题作者头像
    /**
     * Stored as a String, so no date parsing or validation happens here; whatever text is set is
     * returned unchanged.
     */
    private String create_at; // 主题创建时间
    private String url; // 主题URL
    /**
     * Set independently of tid; nothing in this class copies one to the other, so a caller that
     * only calls setTid leaves initialTid at 0.
     */
    private long initialTid = 0; // 初始TID
    private int category = 0; // 板块类型标识

    /**
     * Leaves the strings null and the numbers 0; values arrive only through the setters.
     */
    public DetailShareDataEntity() {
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

    public String getCreate_at() {
        return create_at;
    }

    public long getFid() {
        return fid;
    }

    public String getImg() {
        return img;
    }

    public long getInitialTid() {
        return initialTid;
    }

    public String getSubject() {
        return subject;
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

    public long getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInitialTid(long initialTid) {
        this.initialTid = initialTid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThreadAutorIco(String threadAutorIco) {
        this.threadAutorIco = threadAutorIco;
    }

    public void setThreadAutorName(String threadAutorName) {
        this.threadAutorName = threadAutorName;
    }

    public void setThreadAutorUid(long threadAutorUid) {
        this.threadAutorUid = threadAutorUid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
