package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class BbsSearchKeyData implements Serializable {
    private String tag;
    private String key;
    private boolean showLine;
    private String type;

    public BbsSearchKeyData() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
