package com.elrimex.elrimex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image for an ImageLoaderHolder: from the memory cache, else from its file in the image
 * folder, else downloads it from the holder's URL into that file. The result goes to the
 * listener on the main thread (null when the image could not be had).
 */
public class ImageLoader {

	/** ON: load on a background thread; OFF: load on the calling thread. */
	public enum Asynchronism {
		ON, OFF
	}

	/**
	 * ON: a bitmap this loader set earlier on the same view is recycled when a new one comes (only
	 * without a memory cache, where no other view can share it).
	 */
	public enum AutoRecycled {
		ON, OFF
	}

	public interface OnLoadListener {
		void onLoad(ImageView imageView, Bitmap bitmap);
	}

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private static final int DEFAULT_TIMEOUT_SECONDS = 10;

	private final Context mContext;
	private final Asynchronism mAsynchronism;
	private final AutoRecycled mAutoRecycled;
	private final ImageCache mImageCache;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/** URLs whose download failed; not tried again until setESystime(). */
	/** With AutoRecycled.ON: the bitmap last handed out for each view. */
	private final Map<ImageView, Bitmap> mDelivered = new WeakHashMap<ImageView, Bitmap>();
	private final Set<String> mFailedUrls = Collections.synchronizedSet(new HashSet<String>());

	public ImageLoader(Context context) {
		this(context, Asynchronism.ON, AutoRecycled.OFF, ImageCache.CacheType.ON);
	}

	public ImageLoader(Context context, Asynchronism asynchronism, AutoRecycled autoRecycled,
			ImageCache.CacheType cacheType) {
		// Screens create their loader in a field initialiser, before the Activity has its base
		// context, so the context is only asked for its cache folder when one is needed.
		mContext = context;
		mAsynchronism = asynchronism;
		mAutoRecycled = autoRecycled;
		mImageCache = new ImageCache(cacheType);
	}

	/** Starts a new round: URLs that failed before are tried again. */
	public void setESystime() {
		mFailedUrls.clear();
	}

	public void loadImage(ImageLoaderHolder holder, OnLoadListener listener) {
		load(holder, defaultFolder(), listener, DEFAULT_TIMEOUT_SECONDS);
	}

	/** timeoutSeconds: how long the download may take to connect and to read. */
	public void loadImage(ImageLoaderHolder holder, OnLoadListener listener, int timeoutSeconds) {
		load(holder, defaultFolder(), listener, timeoutSeconds);
	}

	/** folder: where the image file is kept. */
	public void loadImage(ImageLoaderHolder holder, String folder, OnLoadListener listener) {
		load(holder, folder, listener, DEFAULT_TIMEOUT_SECONDS);
	}

	private String defaultFolder() {
		return new File(mContext.getApplicationContext().getCacheDir(), "images").getAbsolutePath();
	}

	private void load(final ImageLoaderHolder holder, final String folder,
			final OnLoadListener listener, final int timeoutSeconds) {
		if (holder == null) {
			return;
		}
		final String key = holder.getImageName() != null ? holder.getImageName() : holder.getImageUrl();
		Bitmap cached = mImageCache.get(key);
		if (cached != null) {
			deliver(holder, listener, cached);
			return;
		}
		Runnable task = new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = readOrDownload(holder, folder, key, timeoutSeconds);
				mImageCache.put(key, bitmap);
				deliver(holder, listener, bitmap);
			}
		};
		if (mAsynchronism == Asynchronism.ON) {
			EXECUTOR.execute(task);
		} else {
			task.run();
		}
	}

	private Bitmap readOrDownload(ImageLoaderHolder holder, String folder, String key, int timeoutSeconds) {
		File file = key == null ? null : new File(folder, key.replace('/', '_'));
		if (file != null && file.isFile()) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (bitmap != null) {
				return bitmap;
			}
		}
		String url = holder.getImageUrl();
		if (url == null || url.length() == 0 || mFailedUrls.contains(url)) {
			return null;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeoutSeconds * 1000);
			connection.setReadTimeout(timeoutSeconds * 1000);
			if (file == null) {
				InputStream in = connection.getInputStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			}
			file.getParentFile().mkdirs();
			File part = new File(file.getAbsolutePath() + "." + Thread.currentThread().getId() + ".part");
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			part.renameTo(file);
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (bitmap == null) {
				file.delete();
				mFailedUrls.add(url);
			}
			return bitmap;
		} catch (Exception e) {
			mFailedUrls.add(url);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void deliver(final ImageLoaderHolder holder, final OnLoadListener listener, final Bitmap bitmap) {
		Runnable callback = new Runnable() {
			@Override
			public void run() {
				ImageView view = holder.getImageView();
				if (mAutoRecycled == AutoRecycled.ON && !mImageCache.isOn() && view != null && bitmap != null) {
					Bitmap old = mDelivered.put(view, bitmap);
					if (old != null && old != bitmap && !old.isRecycled()) {
						Drawable shown = view.getDrawable();
						if (shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap() == old) {
							view.setImageDrawable(null);
						}
						old.recycle();
					}
				}
				if (listener != null) {
					listener.onLoad(view, bitmap);
				}
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			callback.run();
		} else {
			mHandler.post(callback);
		}
	}
}
