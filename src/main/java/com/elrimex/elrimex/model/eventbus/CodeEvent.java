/*
 * Pairs a string flag with a long time value, both given at construction and replaceable through
 * setters.
 */
package com.elrimex.elrimex.model.eventbus;

public class CodeEvent {

    private String flag;
    private long time;

    public CodeEvent(String flag, long time){
        this.flag = flag;
        this.time = time;
    }

    public String getFlag() {
        return flag;
    }

    public long getTime() {
        return time;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
