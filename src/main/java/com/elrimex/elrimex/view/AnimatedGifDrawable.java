package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An animated GIF (a face image) as frames: the GIF is decoded into frames at a fixed step, and
 * the frames advance on the main thread, calling the listener after each change so that the view
 * showing it redraws. They stop when no frame was drawn since the last change (the view is gone or
 * hidden) and start again when one is drawn. A still image, or a GIF that can't be decoded as a
 * movie, is one frame.
 */
public class AnimatedGifDrawable extends AnimationDrawable {

    /** Called each time the shown frame changes. */
    public interface UpdateListener {
        void update();
    }

    private static final int FRAME_STEP_MS = 100;
    private static final int MAX_FRAMES = 50;

    private final UpdateListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int currentIndex;
    private boolean drawn;
    private boolean running;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!drawn) {
                running = false;
                return;
            }
            drawn = false;
            currentIndex = (currentIndex + 1) % getNumberOfFrames();
            if (listener != null) {
                listener.update();
            }
            handler.postDelayed(this, getDuration(currentIndex));
        }
    };

    public AnimatedGifDrawable(Context context, InputStream source, UpdateListener listener) {
        this.listener = listener;
        setOneShot(false);
        byte[] bytes = readAll(source);
        Movie movie = bytes.length == 0 ? null : Movie.decodeByteArray(bytes, 0, bytes.length);
        if (movie != null && movie.width() > 0 && movie.height() > 0 && movie.duration() > 0) {
            int duration = movie.duration();
            int count = Math.min(MAX_FRAMES, Math.max(1, duration / FRAME_STEP_MS));
            int step = duration / count;
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
                movie.setTime(i * step);
                movie.draw(new Canvas(bitmap), 0, 0);
                addBitmapFrame(context, bitmap, step);
            }
        } else {
            Bitmap bitmap = bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            addBitmapFrame(context, bitmap, FRAME_STEP_MS);
        }
        Drawable first = getFrame(0);
        setBounds(first.getBounds());
        if (getNumberOfFrames() > 1) {
            running = true;
            handler.postDelayed(nextFrame, getDuration(0));
        }
    }

    /** The frame shown now. */
    public Drawable getDrawable() {
        drawn = true;
        if (!running && getNumberOfFrames() > 1) {
            running = true;
            handler.postDelayed(nextFrame, getDuration(currentIndex));
        }
        return getFrame(currentIndex);
    }

    private void addBitmapFrame(Context context, Bitmap bitmap, int duration) {
        BitmapDrawable frame = new BitmapDrawable(context.getResources(), bitmap);
        frame.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        addFrame(frame, duration);
    }

    private static byte[] readAll(InputStream source) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (source == null) {
            return out.toByteArray();
        }
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = source.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                source.close();
            } catch (IOException ignored) {
            }
        }
        return out.toByteArray();
    }
}
