/*
 * Item in an image list that is either an add placeholder or an image given by URL. fileData
 * starts null and is attached later through setFileData.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.communication.data.FileData;

public class TypeImaItem {
    private boolean isAdd;
    private String url;
    private FileData fileData = null;

    /**
     * Sets only the flag and the URL; fileData stays null.
     */
    public TypeImaItem(boolean isAdd, String url) {
        this.isAdd = isAdd;
        this.url = url;
    }

    public FileData getFileData() {
        return fileData;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setFileData(FileData fileData) {
        this.fileData = fileData;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
