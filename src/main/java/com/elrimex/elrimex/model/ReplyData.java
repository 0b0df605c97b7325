/*
 * Collects the inputs of one reply: the edited text as an Editable and as a message string, parent
 * and reply post ids, an upload list, a video's file data, a reply-type number and a mention code.
 * Every setter returns this, so a reply can be built in one chained expression.
 */
package com.elrimex.elrimex.model;

import android.text.Editable;

import com.elrimex.elrimex.communication.data.FileData;

import java.util.ArrayList;

public class ReplyData {

    /**
     * Holds the Editable object itself, so later edits to that text are visible here.
     */
    private Editable editable;

    private String parentPid;
    private String replyPid;
    private String pid;
    /**
     * Starts empty, but setUploadList stores whatever list it is given, including null.
     */
    private ArrayList<SeedingAddItem> uploadList = new ArrayList<>();

    /**
     * Defaults to 0 until set.
     */
    private int currentReplyType;

    private String message;

    private String reply_at_code;

    /**
     * Starts at -1, so an unset value can be told apart from any non-negative value a caller
     * writes.
     */
    private int isWonderful=-1;
    private FileData videoData;

    /**
     * Leaves every field at its initial value: the ids, message, editable and video are null, and
     * uploadList is empty.
     */
    public ReplyData() {
    }

     public int getIsWonderful() {
        return isWonderful;
    }

    public ReplyData setIsWonderful(int isWonderful) {
        this.isWonderful = isWonderful;
        return this;
    }

    public String getPid() {
        return pid;
    }

    public ReplyData setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public String getParentPid() {
        return parentPid;
    }

    public ReplyData setParentPid(String parentPid) {
        this.parentPid = parentPid;
        return this;
    }

    public String getReplyPid() {
        return replyPid;
    }

    public ReplyData setReplyPid(String replyPid) {
        this.replyPid = replyPid;
        return this;
    }

    public ArrayList<SeedingAddItem> getUploadList() {
        return uploadList;
    }

    public ReplyData setUploadList(ArrayList<SeedingAddItem> uploadList) {
        this.uploadList = uploadList;
        return this;
    }

    public int getCurrentReplyType() {
        return currentReplyType;
    }

    public ReplyData setCurrentReplyType(int currentReplyType) {
        this.currentReplyType = currentReplyType;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ReplyData setMessage(String message) {
        this.message = message;
        return this;
    }

    public Editable getEditable() {
        return editable;
    }

    public ReplyData setEditable(Editable editable) {
        this.editable = editable;
        return this;
    }

    public String getReply_at_code() {
        return reply_at_code;
    }

    public ReplyData setReply_at_code(String reply_at_code) {
        this.reply_at_code = reply_at_code;
        return this;
    }

    public FileData getVideoData() {
        return videoData;
    }

    public ReplyData setVideoData(FileData videoData) {
        this.videoData = videoData;
        return this;
    }
}
