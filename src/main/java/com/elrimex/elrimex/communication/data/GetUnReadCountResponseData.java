/*
 * Six unread counters from the server: atme, group, msg, notice, post and rate. Each is an int
 * that starts at 0 and has no setter, so only parsing changes it.
 */
package com.elrimex.elrimex.communication.data;

public class GetUnReadCountResponseData extends JSONResponseData {
    private int atme;
    private int group;
    private int msg;
    private int notice;
    private int post;
    private int rate;

    public GetUnReadCountResponseData() {
    }

    public int getAtme() {
        return atme;
    }

    public int getGroup() {
        return group;
    }

    public int getMsg() {
        return msg;
    }

    public int getNotice() {
        return notice;
    }

    public int getPost() {
        return post;
    }

    public int getRate() {
        return rate;
    }
}
