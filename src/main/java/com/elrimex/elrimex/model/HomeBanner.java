package com.elrimex.elrimex.model;

import java.util.List;

/**
 * The banner block of a home or board list: its banner items, plus whether a divider follows it and
 * whether its view must be rebuilt.
 */
public class HomeBanner {

    private List listdata;
    private boolean hasDivider;
    /** A new banner's items are still to be put in its view, which the provider does once and clears. */
    private boolean needRefresh = true;

    public HomeBanner(List listdata) {
        this.listdata = listdata;
    }

    public List getListdata() {
        return listdata;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
