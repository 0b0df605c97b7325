/*
 * Read-only pair of a category name and its int id; when unset, id is 0 and name is null.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class Category implements Serializable {
    private String categoryName;
    private int id;

    public Category() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getId() {
        return id;
    }
}
