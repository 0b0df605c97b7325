package com.elrimex.elrimex.view.scrollparallaxview;

import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * Parallax style that moves a picture taller than its view up and down as the view crosses the
 * screen: at the bottom of the screen the picture's top shows, at the top its bottom.
 */
public class VerticalMovingStyle implements ParallaxImageView.ParallaxStyle {

    @Override
    public void transform(ImageView view, Canvas canvas, int x, int y) {
        if (view.getDrawable() == null || view.getHeight() == 0) return;
        int viewHeight = view.getHeight();
        int drawableHeight = view.getDrawable().getIntrinsicHeight();
        int drawableWidth = view.getDrawable().getIntrinsicWidth();
        if (drawableWidth <= 0 || drawableHeight <= 0) return;
        float scaledHeight = drawableHeight * (view.getWidth() / (float) drawableWidth);
        float extra = scaledHeight - viewHeight;
        if (extra <= 0) return;
        int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        float fraction = Math.max(0f, Math.min(1f, (y + viewHeight) / (float) (screenHeight + viewHeight)));
        canvas.translate(0, -extra * (1 - fraction) + extra / 2f);
    }
}
