/*
 * Pairs a thread ID with an int private flag, both given at construction and replaceable through
 * setters.
 */
package com.elrimex.elrimex.model.eventbus;

public class PrivateEvent {

    private long tid;

    private int isPrivate;

    public PrivateEvent(long tid, int isPrivate) {
        this.tid = tid;
        this.isPrivate = isPrivate;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public long getTid() {
        return tid;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
