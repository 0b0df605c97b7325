/*
 * Fetches a picture through Glide and hands the bitmap to a callback. load chooses a source: the
 * request's local file, else a named file in the image cache folder, else the URL. It sets caching
 * from Mode and Flag, may round corners, and sizes the decode to the view. A result is dropped
 * when the view's Integer tag shows a different position. download copies the URL itself on a new
 * thread into a .tmp file, renames it into place and posts the decoded bitmap to the main thread.
 * The four public entry points all end in load(request, callback, cornerDp).
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads pictures for list rows (with Glide) and hands the bitmap to a callback, unless the row's
 * view has meanwhile been given to another position; downloads a picture to a folder.
 */
public class ImageLoader2 {

    /** ON: pictures are kept in memory between rows. */
    public enum Mode {
        /**
         * OFF makes load skip Glide's memory cache.
         */
        ON, OFF
    }

    /** ON: pictures are also kept on disk. */
    public enum Flag {
        /**
         * ON uses DiskCacheStrategy.AUTOMATIC; OFF uses NONE.
         */
        ON, OFF
    }

    public interface ImageLoadCallback {
        void onImageLoaded(ImageView imageView, Bitmap bitmap);
    }

    private final Context context;
    private final Mode mode;
    private final Flag flag;
    private final ImageOptions.Mode options;
    /**
     * download runs on its own thread and posts its callback through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The default turns on the memory cache, the disk cache and decoding at the view's size.
     */
    public ImageLoader2(Context context) {
        this(context, Mode.ON, Flag.ON, ImageOptions.Mode.ON);
    }

    public ImageLoader2(Context context, Mode mode, Flag flag, ImageOptions.Mode options) {
        this.context = context;
        this.mode = mode;
        this.flag = flag;
        this.options = options;
    }

    public void loadImage(ImageRequest request, ImageLoadCallback callback) {
        load(request, callback, 0);
    }

    public void load(ImageRequest request, ImageLoadCallback callback) {
        load(request, callback, 0);
    }

    public void loadImage(ImageRequest request, ImageLoadCallback callback, int cornerDp) {
        load(request, callback, cornerDp);
    }

    public void loadImageWithOption(ImageRequest request, ImageLoadCallback callback, int cornerDp) {
        load(request, callback, cornerDp);
    }

    /** Loads the picture (from its local copy when there is one), corners rounded by cornerDp. */
    public void load(final ImageRequest request, final ImageLoadCallback callback, int cornerDp) {
        // The URL check comes first, so a request with a local path but an empty URL is also
        // skipped, and no callback runs.
        if (request == null || CommonUtil.isEmpty(request.getUrl())) return;
        final ImageView view = request.getImageView();
        Object source = request.getUrl();
        // A local path wins over a cache name. A cache name whose file is missing falls back to
        // the URL.
        if (request.getLocalPath() != null && new File(request.getLocalPath()).isFile()) {
            source = new File(request.getLocalPath());
        } else if (request.getCacheName() != null) {
            File cached = new File(AppPaths.imageCacheDir, request.getCacheName());
            if (cached.isFile()) source = cached;
        }
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(source)
                .skipMemoryCache(mode == Mode.OFF)
                .diskCacheStrategy(flag == Flag.ON ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        if (cornerDp > 0) {
            // dp to px, with the cast truncating: 4 dp at density 2.5 gives 10 px.
            builder = builder.transform(new RoundedCorners((int) (cornerDp * context.getResources().getDisplayMetrics().density)));
        }
        int w = Target.SIZE_ORIGINAL;
        int h = Target.SIZE_ORIGINAL;
        // A view that is not laid out yet reports 0, so the original size is loaded instead of a
        // zero-sized target.
        if (options == ImageOptions.Mode.ON && view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            w = view.getWidth();
            h = view.getHeight();
        }
        builder.into(new CustomTarget<Bitmap>(w, h) {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (callback == null) return;
                // A recycled row shows another position now: its picture is not this one.
                if (view != null && request.getPosition() >= 0 && view.getTag() instanceof Integer
                        && (Integer) view.getTag() != request.getPosition()) {
                    return;
                }
                callback.onImageLoaded(view, bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Saves the picture as dir/fileName (the cache name when no file name is set), then reports it. */
    public void download(final ImageRequest request, final String dir, final ImageLoadCallback callback) {
        // Invalid input returns without a callback.
        if (request == null || CommonUtil.isEmpty(request.getUrl()) || dir == null) return;
        new Thread(() -> {
            // Without a file name, the name is derived from the URL by UrlUtils.urlToFileName.
            String name = request.getFileName() != null ? request.getFileName() : UrlUtils.urlToFileName(request.getUrl());
            File folder = new File(dir);
            folder.mkdirs();
            File target = new File(folder, name);
            // The download goes to the .tmp file so the target appears only once it is complete.
            File tmp = new File(folder, name + ".tmp");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                // When the rename fails, the tmp file is removed and the callback is skipped.
                if (!tmp.renameTo(target)) {
                    tmp.delete();
                    return;
                }
                if (callback != null) {
                    // Decoding happens here on the download thread. The bitmap is null when the
                    // file does not decode, and null is posted anyway.
                    final Bitmap bitmap = BitmapFactory.decodeFile(target.getAbsolutePath());
                    handler.post(() -> callback.onImageLoaded(request.getImageView(), bitmap));
                }
            } catch (Exception e) {
                // Any failure removes the partial file and is logged, and the callback is never
                // called.
                tmp.delete();
                LoggerUtil.error(e);
            }
        }).start();
    }

    /** Lets paused loads go on (after a list stops flinging or the screen comes back). */
    public void resume() {
        // This class never pauses requests itself; this resumes requests paused elsewhere on
        // Glide's manager for this context.
        Glide.with(context).resumeRequests();
    }
}
