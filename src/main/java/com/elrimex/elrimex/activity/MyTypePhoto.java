/*
 * A plain data holder with no behaviour: every field is reached only through its getter and
 * setter. Being Serializable lets a whole row travel as one Intent or Bundle extra. Fields that a
 * row's kind does not use keep Java defaults, null for strings and 0 for numbers.
 */
package com.elrimex.elrimex.activity;

import java.io.Serializable;

/**
 * One row of the my photos list. A fetched post (type 0) carries the post's ids, author, rating
 * and its pictures as comma lists (small_picUrl, middle_picUrl, orig_picwidth, orig_picHeight,
 * read by the same index); a local draft (the draft's flag as type, 1) carries its text, the
 * picture paths, and the forum it goes to (fid, fname, domain).
 */
public class MyTypePhoto implements Serializable {
    private String created_at;
    private String desc;
    private String path;
    private String fid;
    private String fname;
    private String domain;
    /**
     * Readers should check this before using either field group, because the group a row does not
     * use is left at null or 0.
     */
    private int type;
    private String avatar;
    /**
     * Stored as an int rather than a boolean, so callers compare it with numbers.
     */
    private int isRate;
    /**
     * These four comma lists are split and indexed together. For example, small "a,b" with widths
     * "640,800" means picture b is 800 wide.
     */
    private String small_picUrl;
    private String middle_picUrl;
    /**
     * Heights and widths are kept as text, so callers parse each split entry into a number
     * themselves.
     */
    private String orig_picHeight;
    private String orig_picwidth;
    /**
     * tid and uid are longs, while pid is kept as a String.
     */
    private long tid;
    private long uid;
    private String userName;
    private String pid;
    /**
     * Defaults to 0 until a setter fills it.
     */
    private int rateCount;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsRate() {
        return isRate;
    }

    public void setIsRate(int isRate) {
        this.isRate = isRate;
    }

    public String getSmall_picUrl() {
        return small_picUrl;
    }

    public void setSmall_picUrl(String small_picUrl) {
        this.small_picUrl = small_picUrl;
    }

    public String getMiddle_picUrl() {
        return middle_picUrl;
    }

    public void setMiddle_picUrl(String middle_picUrl) {
        this.middle_picUrl = middle_picUrl;
    }

    public String getOrig_picHeight() {
        return orig_picHeight;
    }

    public void setOrig_picHeight(String orig_picHeight) {
        this.orig_picHeight = orig_picHeight;
    }

    public String getOrig_picwidth() {
        return orig_picwidth;
    }

    public void setOrig_picwidth(String orig_picwidth) {
        this.orig_picwidth = orig_picwidth;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getRateCount() {
        return rateCount;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }
}
