/*
 * Holds one media entry, either an image or a video with its cover, as a serializable item with
 * upload status flags and optional attachment metadata. Callers build it with a type and address.
 * They then fill attachment details either by passing a FileData or by copying them from an
 * EditAttachment through setFileDataBy. Two of the setters return the item itself so calls can be
 * chained after construction.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;

import java.io.Serializable;

public class SeedingAddItem implements Serializable {
    /**
     * Fixed stream id for Serializable; changing it makes previously serialized items fail to
     * deserialize.
     */
    private static final long serialVersionUID = -4721848339652413029L;

    /**
     * 初始必须拥有的属性
     */
    private int type;

    private String url; //图片地址,视频封面图地址

    private String videoUrl;

    private String videoData;

    private FileData fileData = null;

    /**
     * Status and success start as 3 and true, so a newly built item reports these until setStatus
     * or setSuccess changes them.
     */
    private int status = 3;
    private boolean success = true;

    /*
    默认不显示，添加指定需要显示
     */
    private int showDel = 0;

    /*
    是否为反馈参数字段
     */
    private boolean isFeedback = false;


    public SeedingAddItem(int type, String url, String videoUrl) {
        this.type = type;
        this.url = url;
        this.videoUrl = videoUrl;
    }

    /**
     * This form leaves videoUrl null, so getVideoUrl returns null for items built without it.
     */
    public SeedingAddItem(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public FileData getFileData() {
        return fileData;
    }

    public int getShowDel() {
        return showDel;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoData() {
        return videoData;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isFeedback() {
        return isFeedback;
    }

    public boolean isSuccess() {
        return success;
    }

    public SeedingAddItem setFeedback(boolean feedback) {
        isFeedback = feedback;
        return this;
    }

    public void setFileData(FileData fileData) {
        this.fileData = fileData;
    }

    /**
     * A null attachment leaves fileData unchanged. Otherwise the nine attachment fields are copied
     * onto the FileData already held, changing that same object in place, or onto a new FileData
     * that is then stored. Fields of FileData not listed here keep their previous values.
     */
    public void setFileDataBy(EditAttachment editAttachment) {
        if (editAttachment != null) {
            FileData fileData = this.fileData == null ? new FileData() : this.fileData;

            fileData.setAid(editAttachment.getAid());
            fileData.setDescription(editAttachment.getDescription());
            fileData.setFile_name(editAttachment.getFile_name());
            fileData.setFile_size(editAttachment.getFilesize());
            fileData.setFile_type(editAttachment.getFile_type());
            fileData.setFile_uri(editAttachment.getFile_uri());
            fileData.setOrig_url(editAttachment.getOrig_url());
            fileData.setOrig_file_name(editAttachment.getOrig_file_name());
            fileData.setUri(editAttachment.getUri());


            this.fileData = fileData;
        }
    }



    /**
     * Returns this for chaining, e.g. new SeedingAddItem(type,
     * url).setShowDel(1).setFeedback(true).
     */
    public SeedingAddItem setShowDel(int showDel) {
        this.showDel = showDel;
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoData(String videoData) {
        this.videoData = videoData;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
