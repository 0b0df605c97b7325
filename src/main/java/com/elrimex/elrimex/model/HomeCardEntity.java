/*
 * Wraps a list of HomeCardItemEntity with an int open field; the list starts empty, but setList
 * replaces it with the given reference, which may be null.
 */
package com.elrimex.elrimex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeCardEntity implements Serializable {
    private List<HomeCardItemEntity>item_list = new ArrayList<>();
    private int open;


    /**
     * Returns the live list, so changes made by callers alter this card's contents.
     */
    public List<HomeCardItemEntity> getList() {
        return item_list;
    }

    public int getOpen() {
        return open;
    }

    public void setList(List<HomeCardItemEntity> list) {
        this.item_list = list;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
