/*
 * Loads pictures into ImageViews off the main thread. loadImage checks the memory cache first.
 * Otherwise it queues a job on a shared pool that waits while paused, decodes through
 * processBitmap, caches the bitmap and posts it back to the main thread. Each view is tagged with
 * its data key, so a reused view shows only its latest picture. Caching happens only after
 * addImageCache has run.
 */
package com.elrimex.elrimex.loadlocalimage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads local pictures into grid cells in the background at a given size, through a memory
 * cache; loading can be paused while the grid flings. Subclasses decode the picture
 * (processBitmap).
 */
public abstract class ImageResizer {

    /**
     * Static, so every ImageResizer shares these three threads and their jobs queue behind one
     * another.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    protected final Context mContext;
    protected int mImageWidth;
    protected int mImageHeight;
    private ImageCache mImageCache;
    private int mLoadingImage;
    /**
     * Volatile because workers read it outside the lock.
     */
    private volatile boolean mExitTasksEarly;
    /**
     * Guarded by mPauseWorkLock; workers wait on that lock while it is true.
     */
    private boolean mPauseWork;
    private final Object mPauseWorkLock = new Object();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ImageResizer(Context context, int imageSize) {
        this(context, imageSize, imageSize);
    }

    public ImageResizer(Context context, int imageWidth, int imageHeight) {
        mContext = context;
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
    }

    /** Decodes the picture the data names; null when it can't. */
    protected abstract Bitmap processBitmap(Object data, String filePath);

    public void setLoadingImage(int resId) {
        mLoadingImage = resId;
    }

    public void addImageCache(Context context, ImageCache.ImageCacheParams params) {
        mImageCache = new ImageCache(params);
        initDiskCacheInternal();
    }

    /** Shows the picture of data in the view: at once when cached, else when decoded. */
    public void loadImage(final Object data, final ImageView imageView, final String filePath) {
        if (data == null || imageView == null) return;
        final String key = String.valueOf(data);
        Bitmap cached = mImageCache == null ? null : mImageCache.getBitmapFromMemCache(key);
        // The tag is set before either return. An earlier job for this view then sees a different
        // key and drops its result.
        imageView.setTag(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        if (mLoadingImage != 0) {
            imageView.setImageResource(mLoadingImage);
        }
        EXECUTOR.execute(() -> {
            synchronized (mPauseWorkLock) {
                // The loop re-checks after each wake-up. Exiting early also ends the wait, since
                // setExitTasksEarly clears the pause.
                while (mPauseWork && !mExitTasksEarly) {
                    try {
                        mPauseWorkLock.wait();
                    } catch (InterruptedException e) {
                        // An interrupted worker drops the job without decoding.
                        return;
                    }
                }
            }
            // The tag is checked again after waiting, since the view may have been reused for
            // other data, which avoids a needless decode.
            if (mExitTasksEarly || !key.equals(imageView.getTag())) return;
            final Bitmap bitmap = processBitmap(data, filePath);
            if (bitmap == null) return;
            // Read once into a local because closeCache can null the field between the check and
            // the use.
            final ImageCache cache = mImageCache;
            if (cache != null) {
                cache.addBitmapToCache(key, bitmap);
            }
            mHandler.post(() -> {
                // Checked a third time on the main thread, just before showing, since tags may
                // have changed while the post was queued.
                if (!mExitTasksEarly && key.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseWorkLock) {
            mPauseWork = pauseWork;
            // Only unpausing wakes waiting workers; pausing just makes later jobs wait.
            if (!mPauseWork) {
                mPauseWorkLock.notifyAll();
            }
        }
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly = exitTasksEarly;
        // Unpausing lets waiting jobs wake, see the exit flag and end.
        setPauseWork(false);
    }

    public void flushCache() {
        flushCacheInternal();
    }

    public void closeCache() {
        closeCacheInternal();
    }

    protected void initDiskCacheInternal() {
    }

    protected void clearCacheInternal() {
        if (mImageCache != null) {
            mImageCache.clearCache();
        }
    }

    protected void flushCacheInternal() {
    }

    protected void closeCacheInternal() {
        if (mImageCache != null) {
            mImageCache.clearCache();
            // After this, loads skip caching until addImageCache runs again.
            mImageCache = null;
        }
    }

    /** The largest power of two that keeps the decoded picture at least reqWidth x reqHeight. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Take a 4000x3000 picture and a 500x500 request. The halves are 2000 and 1500. The size
        // goes 1→2 (1000, 750 still ≥500)→4, then stops at 4 because 1500/4 = 375 < 500. That
        // gives a 1000x750 decode.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // A zero or negative request means no downscaling.
        if (reqWidth <= 0 || reqHeight <= 0) return inSampleSize;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
