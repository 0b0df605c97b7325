/*
 * Serializable thread type with an int id, which is 0 by default, and a name that may be null.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class ThreadType implements Serializable {
    private int id;
    private String name;

    public ThreadType() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
