/*
 * Describes a titled row that may point either to an Activity class or to a url string, depending
 * on which constructor is used, plus top and bottom margins that start at 0. Each two-argument
 * constructor sets only one of target and url, so the other stays null.
 */
package com.elrimex.elrimex.model;

import android.app.Activity;

public class EduItemTitleData {
    private String title;
    private String url;
    private Class<? extends Activity> target = null;

    private int topMargin = 0;
    private int bottomMargin = 0;

    public EduItemTitleData(String title) {
        this.title = title;
    }

    public EduItemTitleData(String title, Class<? extends Activity> target) {
        this.title = title;
        this.target = target;
    }

    public EduItemTitleData(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public Class<? extends Activity> getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public String getUrl() {
        return url;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Takes Class<Activity>, while the field and the constructor accept Class<? extends Activity>.
     * A subclass's class literal therefore does not compile here; pass such a target through the
     * constructor instead.
     */
    public void setTarget(Class<Activity> target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
