/*
 * Produces a blurred snapshot of a view for an ImageView through a builder chain. Composer
 * collects the radius and sampling, and capture freezes them together with the view into an
 * ImageComposer. Its into method draws the view into a downscaled ARGB bitmap, blurs it in place
 * with three rounds of separable box blur, and sets it on the target. All of this runs on the
 * calling thread.
 */
package com.elrimex.elrimex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

/**
 * A blurred copy of what a view shows: Blurry.with(context).radius(r).sampling(s).capture(view)
 * .into(imageView). The view is drawn at 1/sampling size and box-blurred with the radius.
 */
public class Blurry {

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {
        private final Context context;
        private int radius = 25;
        private int sampling = 1;

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            // Values below 1 are raised to 1, so a zero or negative radius still averages one
            // pixel on each side.
            this.radius = Math.max(1, radius);
            return this;
        }

        public Composer sampling(int sampling) {
            this.sampling = Math.max(1, sampling);
            return this;
        }

        public ImageComposer capture(View view) {
            return new ImageComposer(view, radius, sampling);
        }
    }

    public static class ImageComposer {
        private final View view;
        private final int radius;
        private final int sampling;

        ImageComposer(View view, int radius, int sampling) {
            this.view = view;
            this.radius = radius;
            this.sampling = sampling;
        }

        public void into(ImageView target) {
            // If the view has not been measured yet (size 0) or there is no target, the ImageView
            // is left unchanged.
            if (view == null || target == null || view.getWidth() == 0 || view.getHeight() == 0) return;
            int w = Math.max(1, view.getWidth() / sampling);
            int h = Math.max(1, view.getHeight() / sampling);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas makes the full-size drawing fit the smaller bitmap. A 1080x600
            // view with sampling 4 draws into 270x150.
            canvas.scale(1f / sampling, 1f / sampling);
            view.draw(canvas);
            // The radius shrinks along with the bitmap: radius 25 with sampling 4 gives 25/4+1 = 7
            // px on the small bitmap.
            blur(bitmap, Math.max(1, radius / sampling + 1));
            target.setImageBitmap(bitmap);
        }
    }

    /** Three passes of a horizontal and vertical box blur, in place. */
    static void blur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Each round blurs rows from pix into tmp, then columns from tmp back into pix, so the
        // final result always ends up in pix.
        for (int pass = 0; pass < 3; pass++) {
            boxPass(pix, tmp, w, h, r, true);
            boxPass(tmp, pix, w, h, r, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
    }

    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long sa = 0, sr = 0, sg = 0, sb = 0;
            int count = 0;
            // Fills the running sums with the window around position 0, skipping indices outside
            // the line. count holds the pixels actually inside the window, so edge pixels average
            // fewer values instead of padding.
            for (int i = -r; i <= r; i++) {
                if (i < 0 || i >= len) continue;
                int c = in[index(line, i, w, horizontal)];
                sa += c >>> 24; sr += (c >> 16) & 0xff; sg += (c >> 8) & 0xff; sb += c & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                // Each channel, alpha included, is averaged on its own and packed back. The window
                // then drops i-r and adds i+r+1, so each output pixel costs constant time whatever
                // r is.
                out[index(line, i, w, horizontal)] = (int) ((sa / count) << 24 | (sr / count) << 16 | (sg / count) << 8 | (sb / count));
                int leave = i - r;
                int enter = i + r + 1;
                if (leave >= 0) {
                    int c = in[index(line, leave, w, horizontal)];
                    sa -= c >>> 24; sr -= (c >> 16) & 0xff; sg -= (c >> 8) & 0xff; sb -= c & 0xff;
                    count--;
                }
                if (enter < len) {
                    int c = in[index(line, enter, w, horizontal)];
                    sa += c >>> 24; sr += (c >> 16) & 0xff; sg += (c >> 8) & 0xff; sb += c & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Rows are contiguous in the array. In a vertical pass, line is the column and i is the
        // row.
        return horizontal ? line * w + i : i * w + line;
    }
}
