/*
 * Writes a JPEG copy of an image file with its longest side at most maxSide, rotated by rotate
 * degrees. It first reads only the bounds, then decodes with a power-of-two sample size. Scaling
 * and rotation are then applied in one matrix, and the result is written to dstPath, creating its
 * parent folders.
 */
package com.elrimex.elrimex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes an upload copy of a photo: at most maxSide px on its longest side, turned upright by the
 * given angle, saved as JPEG at the given quality.
 */
public class ImageCompressor {

    public static void compress(Context context, String srcPath, String dstPath, int maxSide,
                                int quality, int rotate) throws IOException {
        compressImage(context, srcPath, dstPath, maxSide, quality, rotate);
    }

    public static void compressImage(Context context, String srcPath, String dstPath, int maxSide,
                                     int quality, int rotate) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + srcPath);
        }
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // The sample size doubles while the halved side stays at or above maxSide. For a 4000 px
        // side and maxSide 1080, it stops at 2 because 4000/4 = 1000 is below 1080. The 2000 px
        // decode is then scaled by 0.54.
        while (longest / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("can't decode " + srcPath);
        }
        Matrix matrix = new Matrix();
        // Capped at 1 so that images already within maxSide are never enlarged.
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        if (rotate != 0) {
            matrix.postRotate(rotate);
        }
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File dst = new File(dstPath);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(dst)) {
            out.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        }
        // createBitmap can return the source bitmap itself when the matrix changes nothing, so out
        // is recycled only when it is a separate object.
        if (out != bitmap) {
            out.recycle();
        }
        bitmap.recycle();
    }
}
