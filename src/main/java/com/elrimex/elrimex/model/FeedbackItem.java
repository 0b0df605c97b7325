/*
 * Holds an item with an int id, a name and an ObservableBoolean selection flag, which data-bound
 * views can watch and flip in place.
 */
package com.elrimex.elrimex.model;

import androidx.databinding.ObservableBoolean;

public class FeedbackItem {
    private int id;

    private String name;

    /**
     * Stays null until setIsSelect runs, so callers of getIsSelect must supply the flag first.
     */
    private ObservableBoolean isSelect;

    public int getId() {
        return id;
    }

    public ObservableBoolean getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSelect(ObservableBoolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }
}
