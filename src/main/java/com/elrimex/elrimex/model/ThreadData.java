/*
 * Plain holder for one thread in a list, read and written only through its getters and setters,
 * with no derived logic. The numeric fid, tid and category start at 0, and every object or String
 * field starts null until it is set. Several counts and flags, such as closed, favorites and
 * status, are kept as strings, so callers convert them themselves; replies and views are ints.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.database.entity.ZanInfoEntity;

/**
 * 帖子列表基本信息类
 */

public class ThreadData {

    private Author author;                           //作者
    /**
     * An int here, unlike the long category in ThreadCommon, so values outside the int range
     * cannot be held.
     */
    private int category = 0;                      //帖子所属的主题分类
    private String cityid;                             //城市id
    private String cityname;                           //城市名称
    /**
     * A String rather than a boolean; it holds whatever value the setter receives.
     */
    private String closed;                             //帖子是否被关闭
    /**
     * created_at and last_post_time are both kept as unparsed strings.
     */
    private String created_at;                         //帖子创建时间
    private String extra;                            //帖子预览路径
    /**
     * Stored as a String; converting it to a number is left to the caller.
     */
    private String favorites;                          //帖子收藏数
    private long fid = 0L;                           //论坛编号
    /**
     * Separate from pid; both are Strings and may be null.
     */
    private String first_pid;                          //首层帖子编号
    private String fname;                            //论坛名称
    private boolean hold_video;                        //是否有视频链接

    /**
     * Kept as the ZanInfoEntity passed to setZan_info; null until it is set.
     */
    private ZanInfoEntity zan_info;
    private long tid = 0L;                           //帖子编号
    /**
     * replies and views are plain ints, and no check here rejects negative values.
     */
    private int replies;                               //帖子回复数
    private String last_post_time;                             //最后回复时间
    private String status;                             //帖子状态
    private String subject;                            //帖子名称
    /**
     * pid and url are null by default, unlike ThreadCommon, where they start as "0" and empty.
     */
    private String pid;                              //帖子pid
    private String url;                              //帖子地址
    private int views;                                 //帖子浏览数


    public Author getAuthor() {
        return author;
    }

    public int getCategory() {
        return category;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public String getClosed() {
        return closed;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExtra() {
        return extra;
    }

    public String getFavorites() {
        return favorites;
    }

    public long getFid() {
        return fid;
    }

    public String getFirst_pid() {
        return first_pid;
    }

    public String getFname() {
        return fname;
    }

    public String getLast_post_time() {
        return last_post_time;
    }

    public String getPid() {
        return pid;
    }

    public int getReplies() {
        return replies;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public long getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public int getViews() {
        return views;
    }

    /**
     * Returns the same entity reference that was set, so changes made through it are visible to
     * every holder of this object.
     */
    public ZanInfoEntity getZan_info() {
        return zan_info;
    }

    public boolean isHold_video() {
        return hold_video;
    }


    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setFirst_pid(String first_pid) {
        this.first_pid = first_pid;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setHold_video(boolean hold_video) {
        this.hold_video = hold_video;
    }

    public void setLast_post_time(String last_post_time) {
        this.last_post_time = last_post_time;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViews(int views) {
        this.views = views;
    }


    public void setZan_info(ZanInfoEntity zan_info) {
        this.zan_info = zan_info;
    }
}
