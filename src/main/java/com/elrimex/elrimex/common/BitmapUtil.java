package com.elrimex.elrimex.common;

import android.graphics.Bitmap;

/**
 * Decodes photo files at a size the screen can show.
 */
public class BitmapUtil {

    public static Bitmap decodeBitmap(String path) {
        return BitmapTool.relizeBitmap(path);
    }

    public static Bitmap loadBitmap(String path) {
        return BitmapTool.relizeBitmap(path);
    }
}
