package com.elrimex.elrimex.common;

import android.widget.ImageView;

/**
 * One picture for ImageLoader2: its address, the view and list position it is for, and where a
 * copy is kept on the device (cache name/key/id, a path, or a file name in a folder).
 */
public class ImageRequest {

    private String url;
    private ImageView imageView;
    private int position = -1;
    private String localPath;
    private String cacheName;
    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The file the picture is kept in on the device; null when none was given. */
    public String getLocalPath() {
        return localPath;
    }

    public void setImagePath(String path) {
        this.localPath = path;
    }

    public void setRedirectUrl(String path) {
        this.localPath = path;
    }

    public void setPath(String path) {
        this.localPath = path;
    }

    /** A cache name: the copy goes into the picture cache folder under it. */
    public String getCacheName() {
        return cacheName;
    }

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheName = cacheKey;
    }

    public void setCacheId(String cacheId) {
        this.cacheName = cacheId;
    }

    public void setCachePath(String cachePath) {
        this.cacheName = cachePath;
    }

    /** The file name used by ImageLoader2.download. */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
