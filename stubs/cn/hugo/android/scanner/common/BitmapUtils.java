// Stand-in for the hugo scanner's BitmapUtils (cn.hugo.android.scanner): loads an image file scaled down for decoding.
package cn.hugo.android.scanner.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
    private static final int MAX_SIDE = 1024;

    /** The image at path, sampled down so its longer side is at most about 1024 pixels; null if unreadable. */
    public static Bitmap getCompressedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
