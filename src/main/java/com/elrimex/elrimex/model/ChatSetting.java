/*
 * Holds nine boolean flags: one master flag and eight single ones. Only checkAll and setAll call
 * notifyChange, so bound views are told to refresh after those two calls, while the eight single
 * setters change their field without notifying. Setting the master flag and setting the single
 * flags are separate steps: setAll changes only all, and checkAll changes only the other eight.
 */
package com.elrimex.elrimex.model;

import androidx.databinding.BaseObservable;

/**
 * The message notification switches of the privacy settings (messages, posts, rates, @me,
 * notices, new medals, creations, news) and the master switch; observable for the bound setting
 * rows.
 */
public class ChatSetting extends BaseObservable {

    /**
     * checkAll does not touch this field, so a caller that wants the master and the single
     * switches to match calls both setAll and checkAll.
     */
    private boolean all;
    private boolean msg;
    private boolean post;
    private boolean rate;
    private boolean atMe;
    private boolean notice;
    private boolean newMedal;
    private boolean create;
    private boolean news;

    /** Sets every single switch to the given state. */
    public void checkAll(boolean enabled) {
        msg = enabled;
        post = enabled;
        rate = enabled;
        atMe = enabled;
        notice = enabled;
        newMedal = enabled;
        create = enabled;
        news = enabled;
        // notifyChange runs once after all eight writes, so observers see a single refresh rather
        // than eight.
        notifyChange();
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
        notifyChange();
    }

    public boolean isMsg() {
        return msg;
    }

    /**
     * Unlike setAll, this setter does not notify, so a bound row shows the new value only after a
     * later notifyChange.
     */
    public void setMsg(boolean msg) {
        this.msg = msg;
    }

    public boolean isPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public boolean isRate() {
        return rate;
    }

    public void setRate(boolean rate) {
        this.rate = rate;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public void setAtMe(boolean atMe) {
        this.atMe = atMe;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public boolean isNewMedal() {
        return newMedal;
    }

    public void setNewMedal(boolean newMedal) {
        this.newMedal = newMedal;
    }

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }
}
