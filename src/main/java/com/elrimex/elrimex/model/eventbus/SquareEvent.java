/*
 * Carries one public int type. It is 0 when the no-arg constructor is used.
 */
package com.elrimex.elrimex.model.eventbus;

public class SquareEvent {

    public int type;

    public SquareEvent(int type) {
        this.type = type;
    }

    public SquareEvent() {

    }
}
