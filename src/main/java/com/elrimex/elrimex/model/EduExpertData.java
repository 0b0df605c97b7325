package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * An education expert of an organization page: name, avatar, description and the page it opens.
 */
public class EduExpertData implements Serializable {

    private String name;
    private String avatar;
    private String desc;
    private String url;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
