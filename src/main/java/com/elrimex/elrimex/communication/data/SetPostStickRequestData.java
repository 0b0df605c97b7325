/*
 * Request to the thread setPostStick path that names one post by pid within thread tid; both ids
 * are Strings here.
 */
package com.elrimex.elrimex.communication.data;

public class SetPostStickRequestData extends JSONRequestData {
    private String pid;
    private String tid;

    public SetPostStickRequestData() {
        setRequestUrl("#dynamic/api/thread/setPostStick");
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
