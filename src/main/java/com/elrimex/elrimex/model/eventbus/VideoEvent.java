/*
 * Carries one video result: the data string, the file path and the type. The five-argument
 * constructor also carries a filter config and a cost time. The three-argument constructor instead
 * marks the event as a recording through isRecord. tag and the permission flag are set afterwards
 * through setters that return this for chaining.
 */
package com.elrimex.elrimex.model.eventbus;

public class VideoEvent {
    private long tag;
    private String videoData;
    private String videoFile;
    private int videoType;
    private String filterConfig;
    /**
     * Only the three-argument constructor sets this to true; setRecord can still change it later.
     */
    private boolean isRecord = false;
    private boolean isPhotoOrVideoAndNoPermission = false;
    private long costTime;

    /**
     * Leaves isRecord false and tag 0 until setTag is called.
     */
    public VideoEvent(String videoData, String videoFile, int videoType, String filterConfig, long costTime) {
        this.videoData = videoData;
        this.videoFile = videoFile;
        this.videoType = videoType;
        this.filterConfig = filterConfig;
        this.costTime = costTime;
    }

    /**
     * Marks the event as a recording; filterConfig stays null and costTime stays 0, so getCostTime
     * reports 0 for these events.
     */
    public VideoEvent(String videoData, String videoFile, int videoType) {
        this.videoData = videoData;
        this.videoFile = videoFile;
        this.videoType = videoType;
        isRecord = true;
    }

    public long getCostTime() {
        return costTime;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public long getTag() {
        return tag;
    }

    public String getVideoData() {
        return videoData;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public int getVideoType() {
        return videoType;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Returns this, so a tag can be attached inline, e.g. new VideoEvent(d, f, 1).setTag(42L).
     */
    public VideoEvent setTag(long tag) {
        this.tag = tag;
        return this;
    }

    public void setVideoData(String videoData) {
        this.videoData = videoData;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    /**
     * Stores the flag as given and returns this for chaining; hasPermission returns this same
     * stored value.
     */
    public VideoEvent setPermission(boolean isPhotoOrVideoAndNoPermission) {
        this.isPhotoOrVideoAndNoPermission = isPhotoOrVideoAndNoPermission;
        return this;
    }

    public boolean hasPermission() {
        return isPhotoOrVideoAndNoPermission;
    }
}
