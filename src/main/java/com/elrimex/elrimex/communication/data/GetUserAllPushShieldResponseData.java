/*
 * Response holding eight push shield flags, one per kind from atme to rate, each with a plain
 * is-getter and a setter.
 */
package com.elrimex.elrimex.communication.data;

public class GetUserAllPushShieldResponseData extends JSONResponseData {
    /**
     * Primitive booleans start false, so a flag that is never set reads the same as one set to
     * false.
     */
    private boolean atme;
    private boolean creater;
    private boolean group;
    private boolean msg;
    private boolean newmedal;
    private boolean notice;
    private boolean post;
    private boolean rate;

    /**
     * Getters use the is prefix that boolean properties take under JavaBeans naming.
     */
    public boolean isAtme() {
        return atme;
    }

    public boolean isCreater() {
        return creater;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isMsg() {
        return msg;
    }

    public boolean isNewmedal() {
        return newmedal;
    }

    public boolean isNotice() {
        return notice;
    }

    public boolean isPost() {
        return post;
    }

    public boolean isRate() {
        return rate;
    }

    /**
     * Setters only store their own value; none of them affects another flag.
     */
    public void setAtme(boolean atme) {
        this.atme = atme;
    }

    public void setCreater(boolean creater) {
        this.creater = creater;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setMsg(boolean msg) {
        this.msg = msg;
    }

    public void setNewmedal(boolean newmedal) {
        this.newmedal = newmedal;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public void setRate(boolean rate) {
        this.rate = rate;
    }
}
