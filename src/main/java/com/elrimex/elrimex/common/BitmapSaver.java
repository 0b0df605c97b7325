/*
 * Writes a bitmap as JPEG at quality 90, creating missing parent folders. Returns compress's
 * result, or false on null arguments or an I/O error.
 */
package com.elrimex.elrimex.common;

import android.graphics.Bitmap;

import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a JPEG file.
 */
public class BitmapSaver {

    public static boolean save(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) return false;
        File parent = file.getParentFile();
        // The result of mkdirs is ignored. If it fails, opening the stream throws and false is
        // returned.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LoggerUtil.error(e);
            return false;
        }
    }

    public static boolean saveToFile(Bitmap bitmap, File file) {
        return save(bitmap, file);
    }
}
