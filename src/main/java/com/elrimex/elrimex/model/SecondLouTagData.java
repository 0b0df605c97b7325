/*
 * Holds a list of tag configs together with an integer placement value, and isEmpty lets callers
 * test for a missing or empty list in one call.
 */
package com.elrimex.elrimex.model;

import java.util.ArrayList;

public class SecondLouTagData {

    private int tag_config_place;
    private ArrayList<SecondTagData> tag_config_list;

    public ArrayList<SecondTagData> getTag_config_list() {
        return tag_config_list;
    }

    public int getTag_config_place() {
        return tag_config_place;
    }

    /**
     * Returns true for both a null list and an empty one, so callers can check this before reading
     * the list.
     */
    public boolean isEmpty() {
        if (tag_config_list == null || tag_config_list.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setTag_config_list(ArrayList<SecondTagData> tag_config_list) {
        this.tag_config_list = tag_config_list;
    }

    public void setTag_config_place(int tag_config_place) {
        this.tag_config_place = tag_config_place;
    }
}
