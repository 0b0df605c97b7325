package com.elrimex.elrimex.common;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of decoded images for ImageLoader, keyed by file name. With CacheType.OFF nothing
 * is kept and every load reads the file again.
 */
public class ImageCache {

	public enum CacheType {
		ON, OFF
	}

	private final LruCache<String, Bitmap> mCache;

	public ImageCache(CacheType type) {
		if (type == CacheType.ON) {
			int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
			mCache = new LruCache<String, Bitmap>(maxKb) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount() / 1024;
				}
			};
		} else {
			mCache = null;
		}
	}

	public boolean isOn() {
		return mCache != null;
	}

	public Bitmap get(String key) {
		if (mCache == null || key == null) {
			return null;
		}
		Bitmap bitmap = mCache.get(key);
		if (bitmap != null && bitmap.isRecycled()) {
			mCache.remove(key);
			return null;
		}
		return bitmap;
	}

	public void put(String key, Bitmap bitmap) {
		if (mCache != null && key != null && bitmap != null) {
			mCache.put(key, bitmap);
		}
	}
}
