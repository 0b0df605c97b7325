/*
 * Pairs an int type with one circle BBS response item, both set by the constructor and changeable
 * through setters. The item reference is kept as given, not copied.
 */
package com.elrimex.elrimex.model.eventbus;

import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

public class CircleEvent {
    private int type;
    private CircleBBsItemResponseData data;

    public CircleEvent(int type,CircleBBsItemResponseData data){
        this.type = type;
        this.data = data;
    }

    public CircleBBsItemResponseData getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(CircleBBsItemResponseData data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
