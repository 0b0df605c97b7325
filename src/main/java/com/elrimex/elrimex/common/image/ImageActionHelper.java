package com.elrimex.elrimex.common.image;

import android.app.Activity;
import android.content.Intent;

import com.elrimex.elrimex.activity.NewPicEditActivity;

/**
 * Opens the picture editor (mosaic, stickers) on one picture; the edited path comes back as
 * the result of request EDIT_REQUEST_CODE.
 */
public class ImageActionHelper {

    public static final int EDIT_REQUEST_CODE = 10002;

    private final String imagePath;

    public ImageActionHelper(String imagePath) {
        this.imagePath = imagePath;
    }

    public void launch(Activity activity) {
        if (activity == null || imagePath == null) return;
        Intent intent = new Intent(activity, NewPicEditActivity.class);
        intent.putExtra("imgPath", imagePath);
        activity.startActivityForResult(intent, EDIT_REQUEST_CODE);
    }
}
