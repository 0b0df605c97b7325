/*
 * Carries one like change: the tidPid key, the thread id, whether it is now liked and the like
 * count. All four values come from the constructor, and each also has a setter. The event does not
 * keep them consistent with each other: changing isZan does not adjust zanNum.
 */
package com.elrimex.elrimex.model.eventbus;

/**
 * 点赞业务通知事件
 */
public class ZanEvent {
    private String tidPid;
    private long tid;
    private boolean isZan;
    /**
     * Holds the count as passed by the sender; nothing here derives it from isZan.
     */
    private int zanNum;

    public ZanEvent(String tidPid, long tid, boolean isZan, int zanNum) {
        this.tidPid = tidPid;
        this.tid = tid;
        this.isZan = isZan;
        this.zanNum = zanNum;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getTidPid() {
        return tidPid;
    }

    public void setTidPid(String tidPid) {
        this.tidPid = tidPid;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }
}
