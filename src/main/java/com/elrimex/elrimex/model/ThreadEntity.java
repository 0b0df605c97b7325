/*
 * A mutable data holder with one getter and setter per field and no logic of its own; list code
 * fills it and screens read it back, and being Serializable it can be carried whole between
 * screens. The picture list, count and size sit beside the raw extra string, and setting one never
 * updates the others.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A thread as list records carry it (the thread of an album or recommendation): ids, author, counts,
 * times, the extra JSON, and the picture list the screens derive from extra.
 */
public class ThreadEntity implements Serializable {

    /**
     * The author is serialized along with the entity, so any Author object set here must itself be
     * serializable or writing the entity fails.
     */
    private Author author;
    /**
     * Ids differ in type: tid and fid are numbers, while pid and first_pid are kept as strings.
     */
    private long tid;
    private long fid;
    private String pid;
    private String first_pid;
    private String fname;
    private String cityname;
    private String subject;
    private String summary;
    /**
     * Kept as raw JSON text; no field of this class is filled from it automatically.
     */
    private String extra;
    private long category;
    private int views;
    private int replies;
    /**
     * The three times are plain strings, stored and returned exactly as set, with no parsing or
     * format check.
     */
    private String created_at;
    private String update_at;
    private String last_post_time;
    /**
     * setPicList stores the caller's list itself and getPicList returns that same list, so changes
     * made through either reference show in the entity.
     */
    private ArrayList<String> picList;
    /**
     * Set on its own, not computed from picList, so the two can disagree.
     */
    private int picNum;
    private int width;
    /**
     * The name is hight, and its accessors getHight and setHight keep that spelling.
     */
    private int hight;
    private boolean isread;

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFirst_pid() {
        return first_pid;
    }

    public void setFirst_pid(String first_pid) {
        this.first_pid = first_pid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public String getLast_post_time() {
        return last_post_time;
    }

    public void setLast_post_time(String last_post_time) {
        this.last_post_time = last_post_time;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHight() {
        return hight;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    /**
     * Returns false until set, as every unset boolean field does.
     */
    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }
}
