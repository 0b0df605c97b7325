package com.elrimex.elrimex.model.eventbus;

/**
 * Posted when a WeChat sign-in step ends; the flag tells which outcome.
 */
public class WxLoginEvent {

    private int flag;

    public WxLoginEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
