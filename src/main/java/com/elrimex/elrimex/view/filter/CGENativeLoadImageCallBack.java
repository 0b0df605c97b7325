/*
 * Supplies bitmaps to the CGE native library by opening the requested name as an asset through the
 * application's AssetManager and decoding it. Each bitmap is recycled once the library hands it
 * back as finished.
 */
package com.elrimex.elrimex.view.filter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elrimex.elrimex.kotlin.App;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public class CGENativeLoadImageCallBack  implements CGENativeLibrary.LoadImageCallback {
    @Override
    public Bitmap loadImage(String name, Object arg)
    {
        AssetManager am = App.instance.getAssets();
        InputStream is = null;
        try {
            is = am.open(name);
        } catch (IOException e) {
            // A missing or unopenable asset gives null instead of an exception.
            return null;
        }

        try {
            return BitmapFactory.decodeStream(is);
        } finally {
            // The stream is closed whether or not decoding succeeds.
            try {
                is.close();
            } catch (IOException e) {
                // Nothing to do if the stream cannot be closed.
            }
        }
    }

    /**
     * After recycling, the bitmap's pixels are freed and it must not be drawn again.
     */
    @Override
    public void loadImageOK(Bitmap bmp, Object arg)
    {
        //just delete bitmap
        bmp.recycle();
    }

}
