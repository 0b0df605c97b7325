package com.elrimex.elrimex.model;

/**
 * A link put into a post: its address, the name shown in place of it, whether the name is hidden, and
 * the span it takes in the text.
 */
public class AddLinkModel {

    private String link;
    private String name;
    private boolean needHideName;
    private int spanStart;
    private int spanEnd;

    public AddLinkModel(String link, String name) {
        this.link = link;
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNeedHideName() {
        return needHideName;
    }

    public void setNeedHideName(boolean needHideName) {
        this.needHideName = needHideName;
    }

    public int getSpanStart() {
        return spanStart;
    }

    public void setSpanStart(int spanStart) {
        this.spanStart = spanStart;
    }

    public int getSpanEnd() {
        return spanEnd;
    }

    public void setSpanEnd(int spanEnd) {
        this.spanEnd = spanEnd;
    }
}
