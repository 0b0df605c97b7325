/*
 * Carries a single image path, fixed at construction and read-only afterwards.
 */
package com.elrimex.elrimex.model.eventbus;

public class TutuStcNewEvent {

    private String imagePath;

    public TutuStcNewEvent(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
