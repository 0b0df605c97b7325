package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * The board a thread or search result belongs to.
 */
public class Forum implements Serializable {

    private long fid;
    private String name;

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
