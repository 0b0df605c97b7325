package com.elrimex.elrimex.model.eventbus;

/**
 * Carries a new count to show, e.g. message "zanNum" with the total number of zans.
 */
public class NumEvent {

    private String message;
    private int totalNum;

    public NumEvent(String message, int totalNum) {
        this.message = message;
        this.totalNum = totalNum;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
