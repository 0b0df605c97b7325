/*
 * Draws a tag as a filled rounded pill, with a bitmap icon on the left and the tag text after it,
 * in place of the spanned characters. The constructor turns every size into pixels once, using the
 * app-wide context, and measures the tag text once. getSize and draw then read the same fixed
 * width, so layout and painting agree. draw ignores the text it is handed and always paints
 * tagName, vertically centered on the host text's font band.
 */
package com.elrimex.elrimex.view.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.App;

public class LouTagBackgroundSpan extends ReplacementSpan {

    /**
     * Resources and the bitmap come from the app-wide instance, so the span needs no Context of
     * its own, and App.instance must be set before any span is constructed.
     */
    private final Context context = App.instance;

    private final float iconWidth;
    private final float textMarginLeft;
    private final float textMarginRight;
    private final float iconMarginLeft;
    private final float mTextSize;
    private final float mBgHeight;
    private float mRightMargin;
    private final float mBgWidth;

    private final float mRadius;

    private final Bitmap bitmap;
    private final String tagName;
    private final String cityName;

    public LouTagBackgroundSpan(String topicName, String cityName) {
        this.tagName = topicName;
        this.cityName = cityName;
        mRadius = CommonUtil.dp2px(context, 25f);
        // iconWidth is this bitmap's pixel width, and both the width total and draw use it, so
        // changing the drawable resizes the pill.
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lou_topic);
        iconWidth = bitmap.getWidth();
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, context.getResources().getDisplayMetrics());
        // Height is the text size plus 8dp of vertical padding; at density 2 and font scale 1 that
        // is 24 + 16 = 40px.
        mBgHeight = mTextSize + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.getResources().getDisplayMetrics());
        iconMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, context.getResources().getDisplayMetrics());
        textMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.getResources().getDisplayMetrics());
        textMarginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, context.getResources().getDisplayMetrics());

        // Width is the sum, left to right, of the icon margin, the icon, the gap, the measured
        // text and the trailing padding, worked out here because getSize and draw both depend on
        // it.
        mBgWidth = iconWidth + iconMarginLeft + textMarginLeft + getBgWidth(tagName) + textMarginRight;

    }


    public void doClick(Context context) {
        // Records a statistics event from the format pattern and tagName through
        // CommonUtil.setStatistics.
        CommonUtil.setStatistics("410313_%s", tagName);
    }

    /**
     * For two or more characters, returns the ink-bounds width of the text at mTextSize. A
     * one-character or empty string falls back to mBgHeight, so its slot is as wide as the pill is
     * tall. A null string throws on length().
     */
    private float getBgWidth(String barr) {
        float mBgWidth;
        if (barr.length() > 1) {
            Rect textR = new Rect();

            Paint p = new Paint();

            p.setTextSize(mTextSize);

            if (barr.length() > 1) {
                p.getTextBounds(barr, 0, barr.length(), textR);
            }
            mBgWidth = textR.width();
        } else {
            mBgWidth = mBgHeight;
        }
        return mBgWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint bgPaint = new Paint();
        bgPaint.setColor(context.getResources().getColor(R.color.lou_topic_select)); /*背景色*/
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true); // 设置画笔的锯齿效果

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centers the pill on the host font's ascent-to-descent band. With ascent -20, descent 5
        // and mBgHeight 40, bgTop is y - 27.5 and the bottom is y + 12.5, each 20 from the band
        // center y - 7.5.
        final float bgTop = y + (fm.descent - fm.ascent - mBgHeight) / 2 + fm.ascent;

        TextPaint txtPaint = new TextPaint();
        txtPaint.setColor(context.getResources().getColor(R.color.bg_main));
        txtPaint.setTextSize(mTextSize);
        txtPaint.setAntiAlias(true);
        txtPaint.setTextAlign(Paint.Align.LEFT);

        Paint.FontMetrics fontMetrics = txtPaint.getFontMetrics();
        float txtHeight = fontMetrics.bottom - fontMetrics.top;

        RectF rect = new RectF(
                x,
                bgTop,
                x + mBgWidth,
                bgTop + mBgHeight
        );
        canvas.drawRoundRect(rect, mRadius, mRadius, bgPaint); /*背景框*/

        // The icon is centered vertically inside the pill by its own pixel height.
        canvas.drawBitmap(
                bitmap,
                x + iconMarginLeft,
                bgTop + (mBgHeight - bitmap.getHeight()) / 2,
                new Paint()
        );

        // The baseline centers the paint's top-to-bottom box in the pill; subtracting the negative
        // top moves from that box's top down to the baseline.
        canvas.drawText(tagName, x + iconMarginLeft + iconWidth + textMarginLeft,
                bgTop + (mBgHeight - txtHeight) / 2 - fontMetrics.top, txtPaint);

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // fm is left unchanged, so line height still follows the surrounding text even where the
        // pill is taller; the float width is truncated to whole pixels.
        return (int) (mBgWidth + mRightMargin);
    }

}
