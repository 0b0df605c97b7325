/*
 * One attachment given by its url, with a description set through setDesc and an image flag, false
 * by default, read through isImage.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class Attachments implements Serializable {
    private String url;
    private String desc;
    private boolean image;

    /**
     * url is fixed here, since no setter changes it.
     */
    public Attachments(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isImage() {
        return image;
    }
}
