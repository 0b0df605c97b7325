/*
 * Pairs a message with a thread ID (tid) and offers constructors with and without the ID.
 */
package com.elrimex.elrimex.model.eventbus;

public class LoveEvent {

    private String message;
    private long tid;

    public LoveEvent(String message,long tid){
        this.message = message;
        this.tid = tid;
    }

    /**
     * tid stays 0 here, so readers cannot tell this apart from an event built with tid 0.
     */
    public LoveEvent(String message){
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public long getTid() {
        return tid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
