/*
 * Gathers the values for editing a thread in private fields behind getters and setters, and sets
 * its request URL once in the constructor. Several fields carry non-null defaults, so an untouched
 * instance still holds values: fileType is 1, isPrivate and hasShengMingTag are 0, and
 * attentionUids and selectedTagIds are empty. subject, gatherId, content, tagsInput and both file
 * lists start null.
 */
package com.elrimex.elrimex.communication.data;

import java.util.ArrayList;

public class EditThreadRequestData extends JSONRequestData {
    private String subject;
    private long tid;
    /**
     * An int rather than a boolean, so any integer can be stored; nothing here limits it to 0 or
     * 1.
     */
    private int isPrivate;
    private int fileType = 1;
    private String gatherId;
    private String content;
    /**
     * Declared as ArrayList, not List, so callers must pass an ArrayList. The setters keep the
     * caller's list without copying it.
     */
    private ArrayList<String> file;
    private ArrayList<String> fileDesc;
    private String attentionUids = "";
    private String tagsInput;
    private String selectedTagIds = "";
    private int hasShengMingTag = 0;

    public String getAttentionUids() {
        return attentionUids;
    }

    public void setAttentionUids(String attentionUids) {
        this.attentionUids = attentionUids;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getFile() {
        return file;
    }

    public void setFile(ArrayList<String> file) {
        this.file = file;
    }

    public ArrayList<String> getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(ArrayList<String> fileDesc) {
        this.fileDesc = fileDesc;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getGatherId() {
        return gatherId;
    }

    public void setGatherId(String gatherId) {
        this.gatherId = gatherId;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getTagsInput() {
        return tagsInput;
    }

    public void setTagsInput(String tagsInput) {
        this.tagsInput = tagsInput;
    }

    /**
     * Unlike the Fav requests, this URL begins with "#dynamic" rather than a full https address;
     * the constructor passes the literal on unchanged.
     */
    public EditThreadRequestData(){
        setRequestUrl("#dynamic/api/thread/editThread");
    }

    public String getSelectedTagIds() {
        return selectedTagIds;
    }

    public void setSelectedTagIds(String selectedTagIds) {
        this.selectedTagIds = selectedTagIds;
    }

    public int getHasShengMingTag() {
        return hasShengMingTag;
    }

    public void setHasShengMingTag(int hasShengMingTag) {
        this.hasShengMingTag = hasShengMingTag;
    }
}
