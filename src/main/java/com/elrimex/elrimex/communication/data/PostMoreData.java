package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class PostMoreData implements Serializable {
    private long fid;
    private int status;
    private boolean can_publish_thread;
    private String city_name;
    private boolean subscribe;
    private int at_num;

    public PostMoreData() {
    }

    public long getFid() {
        return fid;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCan_publish_thread() {
        return can_publish_thread;
    }

    public void setCan_publish_thread(boolean can_publish_thread) {
        this.can_publish_thread = can_publish_thread;
    }

    public String getCity_name() {
        return city_name;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setAt_num(int at_num) {
        this.at_num = at_num;
    }

    public static class canPublish implements Serializable {

        public canPublish() {
        }
    }
}
