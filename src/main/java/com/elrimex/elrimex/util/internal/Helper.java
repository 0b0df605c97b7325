package com.elrimex.elrimex.util.internal;

import android.view.View;

/**
 * View animations.
 */
public class Helper {

    /** Fades the view in over the given time (ms). */
    public static void animateShow(View view, int duration) {
        if (view == null) return;
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }
}
