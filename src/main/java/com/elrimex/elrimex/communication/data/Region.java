/*
 * Serializable tree node: each region has an id, a name and an optional list of child regions, and
 * each child may hold its own list. getNameList and the static dealListToStr both turn one level
 * of regions into names, and getP searches a list by exact name.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Region implements Serializable {
    private String id;
    private String name;
    /**
     * null until setList is called; the name helpers treat null as an empty list.
     */
    private List<Region> list;

    public Region() {
    }

    public Region(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The names of the sub-regions, in list order; empty when there are none.
     */
    public List<String> getNameList() {
        List<String> names = new ArrayList<>();
        // Reads only direct children, so a grandchild's name never appears: a region with children
        // A and B, where A has child C, gives [A, B].
        if (list != null) {
            for (Region region : list) {
                names.add(region.getName());
            }
        }
        return names;
    }

    public List<Region> getList() {
        return list;
    }

    public void setList(List<Region> list) {
        this.list = list;
    }

    /**
     * The region of regions whose name is name, or null.
     */
    public static Region getP(List<Region> regions, String name) {
        if (regions == null || name == null) {
            return null;
        }
        // Returns the first match, so with duplicate names the later entries are never reached;
        // equals is case-sensitive.
        for (Region region : regions) {
            if (name.equals(region.getName())) {
                return region;
            }
        }
        return null;
    }

    public static ArrayList<String> dealListToStr(List<Region> regions) {
        ArrayList<String> names = new ArrayList<>();
        if (regions != null) {
            for (Region region : regions) {
                names.add(region.getName());
            }
        }
        return names;
    }
}
