package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * The category a board belongs to, as the board's data names it.
 */
public class CategoryData implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
