package com.elrimex.elrimex.common;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks camera preview and picture sizes: the smallest one at least minWidth wide, with the
 * aspect ratio closest to the screen's usual 4:3 / 16:9; the largest when none is that wide.
 */
@SuppressWarnings("deprecation")
public class CameraSizeHelper {

    private static final CameraSizeHelper INSTANCE = new CameraSizeHelper();

    public static CameraSizeHelper getInstance() {
        return INSTANCE;
    }

    public Camera.Size choosePreviewSize(List<Camera.Size> sizes, int minWidth) {
        return choose(sizes, minWidth);
    }

    public Camera.Size choosePictureSize(List<Camera.Size> sizes, int minWidth) {
        return choose(sizes, minWidth);
    }

    private Camera.Size choose(List<Camera.Size> sizes, int minWidth) {
        if (sizes == null || sizes.isEmpty()) return null;
        Camera.Size best = null;
        Camera.Size largest = sizes.get(0);
        for (Camera.Size s : sizes) {
            if (s.width * s.height > largest.width * largest.height) largest = s;
            if (s.width < minWidth) continue;
            if (best == null || s.width < best.width
                    || (s.width == best.width && ratioGap(s) < ratioGap(best))) {
                best = s;
            }
        }
        return best != null ? best : largest;
    }

    private static double ratioGap(Camera.Size s) {
        double r = (double) Math.max(s.width, s.height) / Math.min(s.width, s.height);
        return Math.min(Math.abs(r - 4.0 / 3), Math.abs(r - 16.0 / 9));
    }
}
