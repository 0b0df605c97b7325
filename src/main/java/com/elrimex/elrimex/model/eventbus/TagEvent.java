/*
 * Carries a selected position. It is 0 when built with the no-arg constructor.
 */
package com.elrimex.elrimex.model.eventbus;

public class TagEvent {

    int selectP;

    public TagEvent(int position){
        selectP = position;
    }

    public int getSelectP() {
        return selectP;
    }

    public void setSelectP(int selectP) {
        this.selectP = selectP;
    }

    /**
     * selectP stays 0, the same value as selecting the first position.
     */
    public TagEvent() {

    }
}
