package com.elrimex.elrimex.model.eventbus;

/**
 * Carries the new height (a string of pixels) of the floating web view.
 */
public class HeightEvent {

    private String height;

    public HeightEvent(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }
}
