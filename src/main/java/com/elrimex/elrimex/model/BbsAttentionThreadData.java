/*
 * Carries one thread entry: forum and thread ids, reference ids, subject, author, counters, time
 * strings, a video flag and a ZanInfoEntity. Its setters store values unchanged. By default the
 * ids are 0, cityname is empty, pid is "0" and author is a fresh Author, while the other strings
 * and zan_info start null.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.database.entity.ZanInfoEntity;

public class BbsAttentionThreadData {
    private String cityname = "";
    /**
     * Numeric ids default to 0, so an unset tid or fid reads as 0 rather than null.
     */
    private long tid = 0;
    private long fid = 0;
    private long ref_tid = 0;
    private long ref_fid = 0;
    /**
     * Unlike the long ids, pid is a String whose default is "0".
     */
    private String pid = "0";
    /**
     * fname, subject and the other strings without an initialiser stay null until set.
     */
    private String fname;
    private String subject;
    /**
     * Non-null by default, but setAuthor accepts null and getAuthor returns whatever was stored.
     */
    private Author author = new Author();
    private String last_post_time;
    private String thread_type;
    /**
     * replies is initialised to 0 explicitly; category and views get 0 implicitly.
     */
    private int replies = 0;
    private int category;
    private int views;
    private String extra;
    private String created_at;
    private String status;
    /**
     * Accessed through isHoldVideo and setHoldVideo, whose names differ from the field name
     * hold_video; zan_info is likewise reached through getZanInfo and setZanInfo.
     */
    private boolean hold_video = false;
    private ZanInfoEntity zan_info;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Author getAuthor() {
        return author;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLast_post_time() {
        return last_post_time;
    }

    /**
     * The parameter is named field but is stored unchanged as last_post_time.
     */
    public void setLast_post_time(String field) {
        this.last_post_time = field;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public long getRef_tid() {
        return ref_tid;
    }

    public void setRef_tid(long ref_tid) {
        this.ref_tid = ref_tid;
    }

    public long getRef_fid() {
        return ref_fid;
    }

    public void setRef_fid(long ref_fid) {
        this.ref_fid = ref_fid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isHoldVideo() {
        return hold_video;
    }

    public void setHoldVideo(boolean holdVideo) {
        this.hold_video = holdVideo;
    }

    public ZanInfoEntity getZanInfo() {
        return zan_info;
    }

    /**
     * The only writer of zan_info, so zan_info stays null until it is called.
     */
    public void setZanInfo(ZanInfoEntity zanInfo) {
        this.zan_info = zanInfo;
    }

    public String getThread_type() {
        return thread_type;
    }

    public void setThread_type(String thread_type) {
        this.thread_type = thread_type;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
