package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * A poster background picture and its height.
 */
public class PosterImgListData implements Serializable {

    private String url;
    private String height;

    public String getUrl() {
        return url;
    }

    public String getHeight() {
        return height;
    }
}
