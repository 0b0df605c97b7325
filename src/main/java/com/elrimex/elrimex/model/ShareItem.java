package com.elrimex.elrimex.model;

/**
 * A share target of the share panel: its icon and name.
 */
public class ShareItem {

    private int img;
    private String name;

    public ShareItem(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
