/*
 * Holds one commodity as plain bean fields. Every field has a getter and all but categoryId have a
 * setter.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;

/**
 * A commodity of the home goods block: id, name, picture, the address it opens and its category.
 */
public class GoodsInfo implements Serializable {

    private String id;
    private String name;
    private String pic;
    private String commodity;
    /**
     * categoryId has no setter, so nothing outside this class can assign it through a method.
     */
    private String categoryId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
