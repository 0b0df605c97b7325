package com.elrimex.elrimex.model;

/**
 * An entry of a pop-up menu: its icon and title.
 */
public class PopItem {

    private int res;
    private String title;

    public PopItem(int res, String title) {
        this.res = res;
        this.title = title;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }
}
