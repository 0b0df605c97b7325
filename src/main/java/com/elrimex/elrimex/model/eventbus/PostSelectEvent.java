/*
 * Carries a selected thread-tag list, a forum ID and a must-select flag. These are set through
 * chained setters that each return this.
 */
package com.elrimex.elrimex.model.eventbus;

import com.elrimex.elrimex.model.ThreadTag;

import java.util.ArrayList;

public class PostSelectEvent {

    private ArrayList<ThreadTag> select_list;

    private long fid;

    /**
     * Defaults to false, so it is off unless setExtraMustSelect(true) is chained in.
     */
    private boolean extraMustSelect = false;

    public long getFid() {
        return fid;
    }

    public ArrayList<ThreadTag> getSelect_list() {
        return select_list;
    }

    public boolean isExtraMustSelect() {
        return extraMustSelect;
    }

    public PostSelectEvent setExtraMustSelect(boolean extraMustSelect) {
        this.extraMustSelect = extraMustSelect;
        return this;
    }

    public PostSelectEvent setFid(long fid) {
        this.fid = fid;
        return this;
    }

    /**
     * The given ArrayList is stored by reference. It stays null if this is never called.
     */
    public PostSelectEvent setSelect_list(ArrayList<ThreadTag> select_list) {
        this.select_list = select_list;
        return this;
    }
}
