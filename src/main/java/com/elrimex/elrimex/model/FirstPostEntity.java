package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * The first post of a thread as thread lists carry it.
 */
public class FirstPostEntity implements Serializable {

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
