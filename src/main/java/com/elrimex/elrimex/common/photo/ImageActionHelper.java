package com.elrimex.elrimex.common.photo;

import android.app.Activity;

/**
 * Opens the picture editor on a photo; the same editor as common.image.ImageActionHelper opens.
 */
public class ImageActionHelper {

    private final com.elrimex.elrimex.common.image.ImageActionHelper helper;

    public ImageActionHelper(String imagePath) {
        helper = new com.elrimex.elrimex.common.image.ImageActionHelper(imagePath);
    }

    public void openEditor(Activity activity) {
        helper.launch(activity);
    }
}
