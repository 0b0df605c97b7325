/*
 * Draws an ImageSpan drawable vertically centered in its line, 3dp to the right of preceding text,
 * and getSize reserves width for that gap. The span also carries a string tag, a drawEnabled flag
 * and a click listener. It does not catch touches itself, so other code has to find the span and
 * call onClick.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.common.DensityUtil;

public class ClickImageSpan extends ImageSpan {
    /**
     * Gap in pixels from 3dp, set the same way by every constructor.
     */
    private final int mMarginLeft;
    /**
     * Recomputed on each draw call.
     */
    private boolean isStart;
    public String tag = "";
    public boolean drawEnabled = false; //是否绘制
    public View.OnClickListener clickListener;//点击监听器

    public ClickImageSpan(@NonNull Bitmap b) {
        super(b);
        mMarginLeft = DensityUtil.dp2px(3); //有文字时，绘制时与文字的距离
    }

    public ClickImageSpan(@NonNull Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Context context, @NonNull Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Drawable d) {
        super(d);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Drawable d, @NonNull String source) {
        super(d, source);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Drawable d, @NonNull String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Context context, @NonNull Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    public ClickImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
        mMarginLeft = DensityUtil.dp2px(3);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translate from affecting later drawing on the same canvas.
        canvas.save();
        // 垂直居中绘制图片
        int transY = bottom - drawable.getBounds().bottom - ((bottom - top) / 2 - drawable.getBounds().height() / 2);
        // Only an x of exactly 0 counts as line start and skips the gap.
        isStart = x == 0; //x 为 0 时位于行首，不加左边距
        canvas.translate(x + (isStart ? 0 : mMarginLeft), transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        // The drawable's bounds must already be set, since both the size and the metrics come from
        // them.
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // Makes the line at least as tall as the drawable above the baseline, with nothing
            // below it.
            fm.ascent = -rect.bottom;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        // The reserved width always includes the gap, even at line start where draw leaves it out.
        return mMarginLeft + rect.right;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Forwards to the listener set through setOnClickListener or the public field; does nothing
     * when none is set.
     */
    public void onClick(View view) {
        if (clickListener != null)
            clickListener.onClick(view);
    }

    public void setDraw(boolean draw) {
        this.drawEnabled = draw;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
