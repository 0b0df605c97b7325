/*
 * Holds one search hit. Every field is read through a getter, and isread is the only one with a
 * setter, which lets a list mark a hit as opened. The marked search_subject and search_content are
 * kept beside the plain subject, so the caller chooses which to show. There are two city fields
 * (cityname and city_name) and two board sources (forum and fname); none of their getters falls
 * back to the other.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.database.entity.ZanInfoEntity;
import java.io.Serializable;

/**
 * A thread in search results: the thread's ids, author, board, counts and times, and the subject and
 * content with the search words marked.
 */
public class SearchListResponseData implements Serializable {

    private long tid;
    private long fid;
    /**
     * pid and first_pid are separate strings, and no getter derives one from the other.
     */
    private String pid;
    private String first_pid;
    private Author author;
    private Forum forum;
    private String fname;
    private int category;
    private String subject;
    private String search_subject;
    private String search_content;
    private String extra;
    private String url;
    private String cityname;
    private String city_name;
    private int views;
    private int replies;
    private String created_at;
    private String last_post_time;
    private int stick_level;
    private ZanInfoEntity zanInfo;
    /**
     * A plain flag: this class is not observable, so a view showing it must be redrawn by its own
     * code after setIsread.
     */
    private boolean isread;

    public long getTid() {
        return tid;
    }

    public long getFid() {
        return fid;
    }

    public String getPid() {
        return pid;
    }

    public String getFirst_pid() {
        return first_pid;
    }

    public Author getAuthor() {
        return author;
    }

    public Forum getForum() {
        return forum;
    }

    public String getFname() {
        return fname;
    }

    public int getCategory() {
        return category;
    }

    public String getSubject() {
        return subject;
    }

    public String getSearch_subject() {
        return search_subject;
    }

    public String getSearch_content() {
        return search_content;
    }

    public String getExtra() {
        return extra;
    }

    public String getUrl() {
        return url;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getViews() {
        return views;
    }

    public int getReplies() {
        return replies;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getLast_post_time() {
        return last_post_time;
    }

    public int getStick_level() {
        return stick_level;
    }

    public ZanInfoEntity getZanInfo() {
        return zanInfo;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }
}
