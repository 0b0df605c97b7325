/*
 * Gathers the state of one thread being composed, saved as a draft or edited. It holds ids for the
 * draft, board and thread, title and body text, images, attachments, tags, video and cover paths,
 * compression settings, group ids and privacy. Apart from setImgList, every accessor reads or
 * writes a field directly, so the object is a shared, mutable container that callers fill step by
 * step. Fields with a declared initial value start as empty strings, empty lists or fixed numbers,
 * while the rest start as null, false or 0.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.kotlin.api.response.VideoTag;
import com.elrimex.elrimex.kotlin.model.TagCommon;

import java.util.ArrayList;
import java.util.List;

public class PostThreadData {

    /**
     * isDraft and isEdit are independent flags, and nothing here prevents both being true, so
     * callers decide what each combination means.
     */
    private boolean isDraft;//是不是草稿
    private boolean isEdit;//是不是编辑
    private boolean needJump;
    private long draftId;//草稿id
    private long fid;//版块id
    private long tid;//帖子id
    /**
     * theme, content_save_or_post and abstract_1 start as empty strings, unlike title and
     * title_post, which stay null until set. Code reading them should treat the two groups
     * differently.
     */
    private String theme = "";
    private String title;
    private String title_post;
    private String content_save_or_post = "";
    private String abstract_1 = "";// 摘要
    /**
     * Starts as an empty list. getImgList hands out this same list, so adding to the returned list
     * changes this object, while setImgList replaces it with a new one.
     */
    private List<SeedingAddItem> imgList = new ArrayList<>();
    private List<EditAttachment> attachmentList = new ArrayList<>();
    private String tags;
    private List<VideoTag> videoTags;
    /**
     * publishType starts at 2, while boardType and videoType start at 0 and 1; the setters accept
     * any int.
     */
    private int publishType = 2;
    private String postCity;
    private int boardType = 0;
    private TagCommon businessTag;
    private long toPostFid;
    /**
     * videoFile and mCoverImagePath start empty, while videoData and videoCompressData start null,
     * so a missing video can appear in either form depending on the field.
     */
    private String videoFile = "";//选择的视频文件路径
    private FileData videoData;//上传视频文件的信息;
    private int videoType = 1;
    private String filterConfig = "";//滤镜颜色配置
    private String mCoverImagePath = "";//视频封面路径
    private boolean needCompress = false;//是否需要压缩
    private String videoCompressData;//压缩视频文件的路径;
    private String attentionUids;
    private ThreadTag bean;

    /**
     * Starts as an empty string and passes through its getter and setter unchanged.
     */
    private String geetest_validate = "";

    private int isPrivate = 0;

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }


    /**
     * 群组id
     */
    private String gatherId = "";
    /**
     * 群组名称
     */
    private String gatherName = "";
    /**
     * 编辑中群组id
     */
    private String editGatherId = "";


    /**
     * Null until set, like tags and attentionUids. These id lists are held as single strings and
     * are never split here.
     */
    private String selectedTagIds;

    public String getAttentionUids() {
        return attentionUids;
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public ThreadTag getBean() {
        return bean;
    }

    public void setBean(ThreadTag bean) {
        this.bean = bean;
    }

    public String getVideoCompressData() {
        return videoCompressData;
    }

    public void setVideoCompressData(String videoCompressData) {
        this.videoCompressData = videoCompressData;
    }

    public long getToPostFid() {
        return toPostFid;
    }

    public void setToPostFid(long toPostFid) {
        this.toPostFid = toPostFid;
    }

    public boolean isNeedCompress() {
        return needCompress;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public String getmCoverImagePath() {
        return mCoverImagePath;
    }

    public void setmCoverImagePath(String mCoverImagePath) {
        this.mCoverImagePath = mCoverImagePath;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterConfig(String filterConfig) {
        this.filterConfig = filterConfig;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getSelectedTagIds() {
        return selectedTagIds;
    }

    public void setSelectedTagIds(String selectedTagIds) {
        this.selectedTagIds = selectedTagIds;
    }

    public TagCommon getBusinessTag() {
        return businessTag;
    }

    public void setBusinessTag(TagCommon businessTag) {
        this.businessTag = businessTag;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public String getPostCity() {
        return postCity;
    }

    public void setPostCity(String postCity) {
        this.postCity = postCity;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_post() {
        return title_post;
    }

    public void setTitle_post(String title_post) {
        this.title_post = title_post;
    }

    /**
     * Never null, because the field starts as an empty list and setImgList always assigns a fresh
     * one, so callers may iterate without a null check. The list itself is returned, not a copy.
     */
    public List<SeedingAddItem> getImgList() {
        return imgList;
    }

    /**
     * Takes plain image paths rather than items. The old list is dropped, and each path is wrapped
     * in order as new SeedingAddItem(0, path). A null or empty input leaves an empty list, and for
     * example ["a.jpg", "b.jpg"] yields two items in that order. The parameter type differs from
     * the getter's, so the result of getImgList cannot be passed back here directly.
     */
    public void setImgList(List<String> img) {
        // Replaced before the loop so that a call never appends to earlier images.
        imgList = new ArrayList<>();
        if (img != null && img.size() != 0) {
            for (int i = 0; i < img.size(); i++) {
                SeedingAddItem item = new SeedingAddItem(0, img.get(i));
                imgList.add(item);
            }
        }
    }

    public long getDraftId() {
        return draftId;
    }

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getContent_save_or_post() {
        return content_save_or_post;
    }

    public void setContent_save_or_post(String content_save_or_post) {
        this.content_save_or_post = content_save_or_post;
    }

    public List<EditAttachment> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Unlike imgList, this setter stores the caller's list as given, including null, so
     * getAttachmentList can return null after setAttachmentList(null).
     */
    public void setAttachmentList(List<EditAttachment> attachmentList) {
        this.attachmentList = attachmentList;
    }


    public String getAbstract_1() {
        return abstract_1;
    }

    public void setAbstract_1(String abstract_1) {
        this.abstract_1 = abstract_1;
    }

    public boolean isNeedJump() {
        return needJump;
    }

    public void setNeedJump(boolean needJump) {
        this.needJump = needJump;
    }

    public List<VideoTag> getVideoTags() {
        return videoTags;
    }

    public void setVideoTags(List<VideoTag> videoTags) {
        this.videoTags = videoTags;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public FileData getVideoData() {
        return videoData;
    }

    public void setVideoData(FileData videoData) {
        this.videoData = videoData;
    }

    /**
     * The three group fields start as empty strings. Their setters accept null, after which the
     * getters return null.
     */
    public void setGatherId(String gatherId) {
        this.gatherId = gatherId;
    }

    public String getGatherName() {
        return gatherName;
    }

    public String getGatherId() {
        return gatherId;
    }

    public String getEditGatherId() {
        return editGatherId;
    }

    public void setEditGatherId(String editGatherId) {
        this.editGatherId = editGatherId;
    }

    public void setGatherName(String gatherName) {
        this.gatherName = gatherName;
    }
}
