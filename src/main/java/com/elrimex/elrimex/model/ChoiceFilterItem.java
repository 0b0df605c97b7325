package com.elrimex.elrimex.model;

import java.io.Serializable;
import java.util.List;

/**
 * One filter choice of the education lists (a district, an age or a course tag): id, name, icon, the
 * kind of list it belongs to, and for a course sub-tag its child tags and the id of its first-level tag.
 */
public class ChoiceFilterItem implements Serializable {

    private String id;
    private String name;
    private String icon;
    private int type;
    private String firstId;
    private List<ChoiceFilterItem> child_edu_tag;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public List<ChoiceFilterItem> getChild_edu_tag() {
        return child_edu_tag;
    }

    public void setChild_edu_tag(List<ChoiceFilterItem> child_edu_tag) {
        this.child_edu_tag = child_edu_tag;
    }
}
