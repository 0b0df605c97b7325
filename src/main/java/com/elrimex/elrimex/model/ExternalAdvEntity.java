package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * An outside advertisement in a list: picture, title and the address it opens.
 */
public class ExternalAdvEntity implements Serializable {

    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
