package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * A user mentioned (referred to) in a post.
 */
public class Refer implements Serializable {

    private long uid;
    private String user_name;

    public long getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }
}
