package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

/**
 * Entry of a pickable list of boards. selected is the only field with a setter, so it is the one
 * value a caller changes after the entry is filled.
 */
public class PostBandData implements Serializable {
    private String cname;
    /**
     * False until setSelected is called.
     */
    private boolean selected;
    private long bid;
    private long fid;
    private String fname;
    /**
     * An int, not a boolean; its values are not checked here.
     */
    private int isGroup;
    private String domainCity;

    public PostBandData() {
    }

    public String getCname() {
        return cname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getBid() {
        return bid;
    }

    public long getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public String getDomainCity() {
        return domainCity;
    }
}
