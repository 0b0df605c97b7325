/*
 * Pairs a name with an observable selection flag, both given to the constructor and replaceable by
 * setters.
 */
package com.elrimex.elrimex.model;

import androidx.databinding.ObservableBoolean;

public class FilterInfo {
    private String name;
    /**
     * Stored as the very object passed in, so whoever created it can flip it.
     */
    private ObservableBoolean isSelect;

    public FilterInfo(String name, ObservableBoolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public ObservableBoolean getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public void setIsSelect(ObservableBoolean select) {
        isSelect = select;
    }

    public void setName(String name) {
        this.name = name;
    }
}
