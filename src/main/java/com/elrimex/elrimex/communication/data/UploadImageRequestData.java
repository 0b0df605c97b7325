/*
 * Describes one upload to the fileUpload path: a File or a content string, an id and a name,
 * chunking fields, and sticker or watermark options. Every field is set independently. The class
 * does not require any field or check that the fields agree, for example that chunk is below
 * chunks.
 */
package com.elrimex.elrimex.communication.data;

import java.io.File;

public class UploadImageRequestData extends JSONRequestData {

    private String file_id;
    private String file_name;
    private String fcontent;
    /**
     * file and fcontent are held side by side. Neither one is required, and setting one does not
     * clear the other.
     */
    private File file;
    private String fid;
    /**
     * isChunk, chunk and chunks start as false, 0 and 0.
     */
    private boolean isChunk;
    private int chunk;
    private int chunks;
    /**
     * isShort is an int flag that starts at 0.
     */
    private int isShort = 0;

    public int getChunk() {
        return chunk;
    }

    public int getChunks() {
        return chunks;
    }

    public String getFcontent() {
        return fcontent;
    }

    public String getFid() {
        return fid;
    }

    public File getFile() {
        return file;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public boolean isChunk() {
        return isChunk;
    }

    /**
     * setChunk is overloaded. The boolean form sets isChunk and the int form sets the chunk index,
     * so the argument type decides which field changes: setChunk(true) sets isChunk, while
     * setChunk(1) sets chunk to 1.
     */
    public void setChunk(boolean isChunk) {
        this.isChunk = isChunk;
    }

    public void setChunk(int chunk) {
        this.chunk = chunk;
    }

    public void setChunks(int chunks) {
        this.chunks = chunks;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public UploadImageRequestData() {
        super();
        setRequestUrl("#dynamic/api/user/fileUpload");
    }

    public int getIsShort() {
        return isShort;
    }

    public void setIsShort(int isShort) {
        this.isShort = isShort;
    }

    /**
     * These sticker and watermark fields start as 0 and null. waterPosition is kept as a free-form
     * String with no check on its value.
     */
    private int hasSticker;
    private String waterUrl;
    private String waterPosition;

    public int getHasSticker() {
        return hasSticker;
    }

    public void setHasSticker(int hasSticker) {
        this.hasSticker = hasSticker;
    }

    public String getWaterUrl() {
        return waterUrl;
    }

    public void setWaterUrl(String waterUrl) {
        this.waterUrl = waterUrl;
    }

    public String getWaterPosition() {
        return waterPosition;
    }

    public void setWaterPosition(String waterPosition) {
        this.waterPosition = waterPosition;
    }

}
