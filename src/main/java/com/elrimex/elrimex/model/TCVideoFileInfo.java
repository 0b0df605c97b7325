/*
 * A mutable holder filled field by field through its setters and carried between screens by Java
 * serialization; nothing links the fields or checks their values.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * A picked or recorded video file: path, name, duration (ms), size and resolution.
 */
public class TCVideoFileInfo implements Serializable {

    private String filePath;
    private String fileName;
    private long duration;
    /**
     * Width and height are kept as strings and resolution is set on its own, so nothing keeps the
     * three consistent; a caller that changes one must update the others itself.
     */
    private String width;
    private String height;
    private String resolution;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
