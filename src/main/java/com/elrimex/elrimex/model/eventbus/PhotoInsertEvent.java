/*
 * Carries an image file path and whether that image has a sticker. Both are fixed at construction
 * and read-only afterwards.
 */
package com.elrimex.elrimex.model.eventbus;

public class PhotoInsertEvent {

    private boolean hasSticker;
    private String imageFile;

    /**
     * The path comes first and the flag second, the reverse of the field declaration order.
     */
    public PhotoInsertEvent(String file, boolean hasSticker) {
        this.hasSticker = hasSticker;
        this.imageFile = file;
    }

    public String getImageFile() {
        return imageFile;
    }

    public boolean isHasSticker() {
        return hasSticker;
    }
}
