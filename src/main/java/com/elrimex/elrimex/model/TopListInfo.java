package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * The header of a ranking list: its id, name and icon.
 */
public class TopListInfo implements Serializable {

    private long id;
    private String name;
    private String icon_url;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
