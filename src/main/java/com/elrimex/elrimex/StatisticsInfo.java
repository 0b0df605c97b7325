/*
 * Keeps an ordered trail of names. add appends to the end, get returns the last entry and getRef
 * returns the one before it. Both return "" when too few entries exist.
 */
package com.elrimex.elrimex;

import java.util.ArrayList;
import java.util.List;

public class StatisticsInfo {

    private final List<String> mStatistics = new ArrayList<>();

    public static StatisticsInfo getInstance() {
        // Returns a new, empty instance on each call, so separate callers never share a trail.
        return new StatisticsInfo();
    }

    public void add(String _clsName) {
        this.mStatistics.add(_clsName);
    }

    public String get() {
        if (null != this.mStatistics && this.mStatistics.size() > 0) {
            return this.mStatistics.get(this.mStatistics.size() - 1);
        }
        return "";
    }

    public String getRef() {
        if (null != this.mStatistics && this.mStatistics.size() > 1) {
            return this.mStatistics.get(this.mStatistics.size() - 2);
        }
        return "";
    }

    public void remove(String name) {
        // Removes only the first equal entry, so a name added twice still leaves one copy behind.
        this.mStatistics.remove(name);
    }

}
