/*
 * Carries the state of a post being composed, edited or saved as a draft: forum id, subject text,
 * images, video, links, mentioned users, tags, collection, privacy and a validation token. It has
 * no logic, and callers read and write each field through its getters and setters. Most String
 * fields start as empty strings and the list fields start as empty ArrayLists, so a fresh object
 * can be read without null checks. The exceptions are tid, bean, video and videoData, which start
 * null.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.FileData;

import java.util.ArrayList;

public class TopicPostData {

    private long fid;
    /**
     * Unlike the other strings, tid has no initializer and stays null until setTid is called.
     */
    private String tid;                 //编辑帖子的tid
    private String editGatherId = "";            //编辑帖子的mId
    /**
     * subject_save and subject_post are two separate subject strings, and nothing here keeps them
     * in sync.
     */
    private String subject_save = "";
    private String subject_post = "";
    private String title = "";
    private ThreadTag bean;
    /**
     * The getter returns this same list, so adding to it changes this object; setImgList can
     * replace it, including with null.
     */
    private ArrayList<SeedingAddItem> imgList = new ArrayList<>();
    private SeedingAddItem video;
    private FileData videoData;
    private String videoFile = "";
    /**
     * Starts at 1 rather than 0.
     */
    private int videoType = 1;
    private long videoCost;
    /**
     * Stays 0 until setmDraftId is called. isDraft is a separate flag and is not derived from this
     * value.
     */
    private long mDraftId;
    private String filterConfig = "";
    private String cityName = "";
    private String tagsInput = "";
    /**
     * Kept apart from the ats list below; neither one is built from the other here.
     */
    private String attentionUids = "";          //@用户的uid
    private ArrayList<AttentionResponseData> ats = new ArrayList<>();
    private String geetest_validate = "";
    private boolean isEdit;
    private boolean isDraft;
    private ArrayList<AddLinkModel> links = new ArrayList<>();
    /**
     * The setter accepts any int without checking it.
     */
    private int isPrivate = 0;   //0 公开 1私密

    /**
     * gatherId and gatherName are separate from editGatherId, which is set on its own through
     * setEditGatherId.
     */
    private String gatherId = "";
    private String gatherName = "";

    /**
     * Returns the live list rather than a copy, so changes made by the caller show up here.
     */
    public ArrayList<AttentionResponseData> getAts() {
        return ats;
    }

    public String getAttentionUids() {
        return attentionUids;
    }

    public ThreadTag getBean() {
        return bean;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEditGatherId() {
        return editGatherId;
    }

    public long getFid() {
        return fid;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public String getGatherId() {
        return gatherId;
    }

    public String getGatherName() {
        return gatherName;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public ArrayList<SeedingAddItem> getImgList() {
        return imgList;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public ArrayList<AddLinkModel> getLinks() {
        return links;
    }

    public String getSubject_post() {
        return subject_post;
    }

    public String getSubject_save() {
        return subject_save;
    }

    public String getTagsInput() {
        return tagsInput;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public SeedingAddItem getVideo() {
        return video;
    }

    public long getVideoCost() {
        return videoCost;
    }

    public FileData getVideoData() {
        return videoData;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public int getVideoType() {
        return videoType;
    }

    public long getmDraftId() {
        return mDraftId;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setAts(ArrayList<AttentionResponseData> ats) {
        this.ats = ats;
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
    }

    public void setBean(ThreadTag bean) {
        this.bean = bean;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setEditGatherId(String editGatherId) {
        this.editGatherId = editGatherId;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setFilterConfig(String filterConfig) {
        this.filterConfig = filterConfig;
    }

    public void setGatherId(String gatherId) {
        this.gatherId = gatherId;
    }

    public void setGatherName(String gatherName) {
        this.gatherName = gatherName;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public void setImgList(ArrayList<SeedingAddItem> imgList) {
        this.imgList = imgList;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setLinks(ArrayList<AddLinkModel> links) {
        this.links = links;
    }

    public void setSubject_post(String subject_post) {
        this.subject_post = subject_post;
    }

    public void setSubject_save(String subject_save) {
        this.subject_save = subject_save;
    }

    public void setTagsInput(String tagsInput) {
        this.tagsInput = tagsInput;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(SeedingAddItem video) {
        this.video = video;
    }

    public void setVideoCost(long videoCost) {
        this.videoCost = videoCost;
    }

    public void setVideoData(FileData videoData) {
        this.videoData = videoData;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setmDraftId(long mDraftId) {
        this.mDraftId = mDraftId;
    }
}
