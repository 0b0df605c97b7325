package com.elrimex.elrimex.model.eventbus;

/**
 * Turns the barrage (floating comments) over a video on or off.
 */
public class BarrageEvent {

    private boolean show;

    public BarrageEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
