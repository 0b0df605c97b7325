/*
 * Holds decoded bitmaps in an LruCache keyed by string. Each entry is counted by its byte size, so
 * the limit is in bytes. ImageCacheParams fixes that limit before construction and names a folder
 * under the app's cache directory, which the constructor creates.
 */
package com.elrimex.elrimex.loadlocalimage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * Memory cache of decoded thumbnails, sized as a share of the app's memory.
 */
public class ImageCache {

    /** Where and how large the cache is. */
    public static class ImageCacheParams {
        public final File diskCacheDir;
        public int memCacheSize = 5 * 1024 * 1024;

        public ImageCacheParams(Context context, String uniqueName) {
            diskCacheDir = new File(context.getCacheDir(), uniqueName);
        }

        /** The memory cache gets this share (0.01 to 0.8) of the app's largest heap. */
        public void setMemCacheSizePercent(float percent) {
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8");
            }
            // For example, 0.25 of a 256 MB largest heap gives 67,108,864 bytes.
            memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory());
        }
    }

    private final LruCache<String, Bitmap> memoryCache;

    public ImageCache(ImageCacheParams params) {
        // max(1, …) keeps LruCache from throwing on a zero or negative size.
        memoryCache = new LruCache<String, Bitmap>(Math.max(1, params.memCacheSize)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        params.diskCacheDir.mkdirs();
    }

    public void addBitmapToCache(String key, Bitmap bitmap) {
        // An existing entry for the key is kept rather than replaced. Null keys or bitmaps are
        // ignored.
        if (key != null && bitmap != null && memoryCache.get(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return key == null ? null : memoryCache.get(key);
    }

    public void clearCache() {
        memoryCache.evictAll();
    }
}
