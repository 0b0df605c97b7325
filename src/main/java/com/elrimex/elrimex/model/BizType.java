package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * A filter choice of a board's thread list (e.g. a stage of a diary board): its id and name.
 */
public class BizType implements Serializable {

    public int id;
    private String name;

    public BizType() {
    }

    public BizType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
