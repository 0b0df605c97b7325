/*
 * Reports how a video output ended: elapsed cost time, output path, video type and a success flag,
 * all fixed at construction. Only the tag can change afterwards.
 */
package com.elrimex.elrimex.model.eventbus;

public class NewVideoEvent {

    /**
     * The four constructor-set fields are final, so a finished result cannot be changed after it
     * is built.
     */
    private final String mVideoOutputPath;

    private final int videoType;
    
    private final boolean isSuccess;

    private final long costTime;
    
    /**
     * Not final and not set by the constructor. It stays 0 unless setTag, which returns this for
     * chaining, is called.
     */
    private long tag;

    public NewVideoEvent(long costTime,String mVideoOutputPath, int videoType, boolean isSuccess) {
    	this.costTime = costTime;
        this.mVideoOutputPath = mVideoOutputPath;
        this.videoType = videoType;
        this.isSuccess = isSuccess;
    }

    public long getCostTime() {
        return costTime;
    }

    public long getTag() {
        return tag;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getmVideoOutputPath() {
        return mVideoOutputPath;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public NewVideoEvent setTag(long tag) {
        this.tag = tag;
        return this;
    }
}
