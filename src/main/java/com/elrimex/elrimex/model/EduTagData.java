/*
 * Wraps a single name string; the field is package-private, so classes in this package can read it
 * without the getter.
 */
package com.elrimex.elrimex.model;

public class EduTagData {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
