/*
 * Carries a single image path, fixed at construction and read-only afterwards.
 */
package com.elrimex.elrimex.model.eventbus;

public class TutuStickerEvent {

    private String imagePath;

    public TutuStickerEvent(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
