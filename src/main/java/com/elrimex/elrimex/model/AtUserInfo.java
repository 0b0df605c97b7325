package com.elrimex.elrimex.model;

/**
 * A user mentioned with @ in a post.
 */
public class AtUserInfo {

    private long uid;
    private String username;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
