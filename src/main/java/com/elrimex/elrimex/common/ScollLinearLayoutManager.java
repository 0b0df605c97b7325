/*
 * LinearLayoutManager whose smoothScrollToPosition uses a scroller with adjustable speed. The
 * stored per-inch time, 45 by default, is divided by screen density to give the time per pixel, so
 * larger values scroll more slowly. setSpeedSlow must run before a scroll starts for it to apply.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {

    private final Context contxt;
    /**
     * Per-instance and mutable, so each list can have its own speed.
     */
    private float MILLISECONDS_PER_INCH = 45f;


    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.contxt = context;
    }

    /**
     * Static accessor that the anonymous scroller uses to read the current value.
     */
    public static float getMillisecondsPerInch(ScollLinearLayoutManager layoutManager) {
        return layoutManager.MILLISECONDS_PER_INCH;
    }

    /**
     * The result replaces the current value instead of adding to it. For example, density 3 and
     * argument 100 give 100 + 0.9 = 100.9.
     */
    public void setSpeedSlow(float MILLISECONDS_PER_INCH) {
        // 在给定值上加一个按 density 缩放的偏移量
        this.MILLISECONDS_PER_INCH = contxt.getResources().getDisplayMetrics().density * 0.3f + MILLISECONDS_PER_INCH;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    // 返回：滑过1px时经历的时间(ms)。
                    @Override
                    public float calculateSpeedPerPixel
                    (DisplayMetrics displayMetrics) {
                        // With the default 45 on a density-3 screen this gives 15 ms per pixel.
                        return ScollLinearLayoutManager.getMillisecondsPerInch(ScollLinearLayoutManager.this) / displayMetrics.density;
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Delegating to LinearLayoutManager makes the direction follow this
                        // manager's orientation and reverse-layout setting.
                        return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                    }
                };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
