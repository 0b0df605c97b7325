/*
 * A Serializable index tag with an id, a name, an icon, a position and a selection state.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class IndexTag implements Serializable {
    private String tag_id;
    private String tag_name;
    private int position;
    private boolean selected;
    private String tag_icon;
    /**
     * This is a separate public flag. isSelected() and setSelected() read and write the private
     * selected field, not this one, so the two values can disagree.
     */
    public boolean isSelected;

    public IndexTag() {
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    /**
     * position has a setter but no getter, so it can be written but not read through this class.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTag_icon() {
        return tag_icon;
    }

    public void setTag_icon(String tag_icon) {
        this.tag_icon = tag_icon;
    }
}
