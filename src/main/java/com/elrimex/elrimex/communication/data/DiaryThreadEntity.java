/*
 * Holds one diary thread: ids, the author, content, subject, counts, medals, attachments and a
 * list of picture strings. It implements IResponseData as well as Serializable. Picture size
 * fields hight, width and picNum can only be written; every other field here is read through a
 * getter.
 */
package com.elrimex.elrimex.communication.data;

import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.model.ForumDiaryIMGEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiaryThreadEntity implements IResponseData, Serializable {
    private long tid;
    private long fid;
    /**
     * The concrete ArrayList type keeps the field Serializable whatever list the caller passes,
     * since the List overload copies into a new ArrayList.
     */
    private ArrayList<String> picList;
    private int replies;
    private String pid;
    private long post_author_uid;
    private List<ForumDiaryIMGEntity> attachment_list;
    private String post_content;
    private String post_subject;
    private String url;
    private int hight;
    private int picNum;
    private int width;
    private String avatar_url;
    private int category;
    private List<Medal> medals;
    private String post_author;
    private String post_created_at;
    /**
     * Views are kept as a string, unlike replies, which is an int.
     */
    private String views;

    public DiaryThreadEntity() {
    }

    public long getTid() {
        return tid;
    }

    public long getFid() {
        return fid;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    /**
     * Stores the caller's list as is, so later edits to that list show up here. A call whose
     * argument has static type ArrayList picks this overload, because it is more specific than the
     * List one.
     */
    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    /**
     * Copies into a fresh ArrayList, so the caller's list stays separate, and passes null through
     * unchanged. For example, a List of three strings yields a new three-element ArrayList.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList == null ? null : new ArrayList<>(picList);
    }

    public int getReplies() {
        return replies;
    }

    public String getPid() {
        return pid;
    }

    public long getPost_author_uid() {
        return post_author_uid;
    }

    public List<ForumDiaryIMGEntity> getAttachment_list() {
        return attachment_list;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getPost_subject() {
        return post_subject;
    }

    public String getUrl() {
        return url;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getCategory() {
        return category;
    }

    public List<Medal> getMedals() {
        return medals;
    }

    public String getPost_author() {
        return post_author;
    }

    public String getPost_created_at() {
        return post_created_at;
    }

    public String getViews() {
        return views;
    }
}
