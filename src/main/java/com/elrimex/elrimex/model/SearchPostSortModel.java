/*
 * Pairs a sort option's label with an ObservableBoolean selection flag, so bound views can react
 * when the flag changes.
 */
package com.elrimex.elrimex.model;

import androidx.databinding.ObservableBoolean;

public class SearchPostSortModel {

    private String name;
    /**
     * Held by reference, so changes made through this object are seen by anything else that holds
     * the same ObservableBoolean.
     */
    private ObservableBoolean isSelect;

    public SearchPostSortModel(String name, ObservableBoolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public ObservableBoolean getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public void setIsSelect(ObservableBoolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

}
