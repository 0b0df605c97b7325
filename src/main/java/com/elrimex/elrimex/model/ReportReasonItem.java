/*
 * Pairs a report reason's name with an observable selected flag that starts false.
 */
package com.elrimex.elrimex.model;

import androidx.databinding.ObservableBoolean;

/**
 * @Description 举报原因
 */
public class ReportReasonItem {

    private ObservableBoolean isSelect = new ObservableBoolean(false);
    private String name;

    public ReportReasonItem(String name) {
        this.name = name;
    }

    public ObservableBoolean getIsSelect() {
        return isSelect;
    }

    /**
     * Replaces the observable itself. Observers attached to the old instance keep watching it, so
     * toggling should go through getIsSelect().set(...) instead.
     */
    public void setIsSelect(ObservableBoolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
