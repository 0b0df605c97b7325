/*
 * Collects everything about one post upload in a single mutable holder. The tag is fixed at
 * construction and the rest is filled through setters. The tag values listed in its field comment
 * include thread list, group thread list, diary page, @ post, diary reply and experience share.
 * The remaining fields hold the IDs, text, media links, score, city, forum kind, status, edit and
 * video flags, diary and decoration data, and a private flag.
 */
package com.elrimex.elrimex.model.eventbus;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so the default Java serialization can write the whole
 * object without extra handling.
 */
public class UploadEvent implements Serializable {

    /**
     * 0: threadList post
     * 1: groupThreadList post
     * 2: diary page post
     * 3: threadList @ post
     * 4: diary reply
     * 5: experience share
     */
    private int tag;
    /**
     * fid, bid and tid are plain longs, so unset IDs read as 0, not null.
     */
    private long fid;
    private long bid;
    private String subject;
    private String content;
    private String picLink;
    private String videoUrl;
    private String link;
    private int score;
    private String cityName;
    private int forum;//0: board; 1: group
    private String status;
    private long tid;
    /**
     * Starts as an empty string rather than null, so readers can use it without a null check
     * unless setDiaryData(null) is called.
     */
    private String diaryData = "";
    private boolean hasVideo;
    private boolean isEdit;
    private boolean isDiaryReply;
    /**
     * Defaults to false. The tag value 5 does not set it, so it must be set on its own with
     * setExperienceShare.
     */
    private boolean experienceShare = false;
    /**
     * Like diaryData, starts as an empty string rather than null.
     */
    private String decorationData = "";
    /**
     * Starts at 0, so a post is not private unless setIsPrivate changes it.
     */
    private int isPrivate = 0;

    /**
     * Only the tag is set here. Strings without an initializer stay null, and the numbers and
     * flags stay 0 or false until their setters run.
     */
    public UploadEvent(int tag) {
        this.tag = tag;
    }

    public long getBid() {
        return bid;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContent() {
        return content;
    }

    public String getDecorationData() {
        return decorationData;
    }

    public String getDiaryData() {
        return diaryData;
    }

    public long getFid() {
        return fid;
    }

    public int getForum() {
        return forum;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public String getLink() {
        return link;
    }

    public String getPicLink() {
        return picLink;
    }

    public int getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public int getTag() {
        return tag;
    }

    public long getTid() {
        return tid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isDiaryReply() {
        return isDiaryReply;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isExperienceShare() {
        return experienceShare;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDecorationData(String decorationData) {
        this.decorationData = decorationData;
    }

    public void setDiaryData(String diaryData) {
        this.diaryData = diaryData;
    }

    public void setDiaryReply(boolean diaryReply) {
        isDiaryReply = diaryReply;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setExperienceShare(boolean experienceShare) {
        this.experienceShare = experienceShare;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setForum(int forum) {
        this.forum = forum;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPicLink(String picLink) {
        this.picLink = picLink;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Replaces the tag given at construction. This is the only way to change it after the object
     * is built.
     */
    public void setTag(int postFinishTag) {
        this.tag = postFinishTag;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
