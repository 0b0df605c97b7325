/*
 * Carries a file string and a flag marking whether the share is an image one; being Serializable,
 * it can be written with Java serialization.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;

public class GalleryShareData implements Serializable {
    private String file;
    private boolean isImage;// 是否是美图分享

    public GalleryShareData(String file, boolean isImage) {
        this.file = file;
        this.isImage = isImage;
    }

    public String getFile() {
        return file;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setImage(boolean image) {
        isImage = image;
    }
}
