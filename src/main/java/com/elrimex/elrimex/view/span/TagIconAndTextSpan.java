/*
 * Paints a small tag as a rounded pill holding an icon, chosen by a drawable id, followed by the
 * tag text, in place of the spanned characters. The constructor measures everything once, and it
 * scales the radius, the text size and the vertical padding by the text scale from ElderSetting.
 * getSize reports the stored width, and draw repeats the same geometry, centering the pill on the
 * host font band and always painting tagName rather than the spanned text.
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
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.kotlin.App;

public class TagIconAndTextSpan extends ReplacementSpan {

    private final Context context = App.instance;

    private final float iconWidth;
    private final float textMarginLeft;
    private final float textMarginRight;
    private final float iconMarginLeft;
    private final float mTextSize;
    private final float mBgHeight;
    private final float mBgWidth;
    private final boolean isScale = true;

    private final float mRadius;

    private final Bitmap bitmap;
    private final String tagName;

    public TagIconAndTextSpan(String topicName, int drawable) {
        this.tagName = topicName;
        // One factor is read at construction, so a later change to the text scale affects only
        // spans created after it.
        float textSizeScaleFractor = ElderSetting.getTextScale();
        mRadius = CommonUtil.dp2px(context, 8f) * textSizeScaleFractor;
        bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        iconWidth = bitmap.getWidth();
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, context.getResources().getDisplayMetrics()) * textSizeScaleFractor;
        // Only the 7dp padding and the text size are scaled. At density 2 and factor 1.2, the text
        // is 9*2*1.2 = 21.6px and the height is 21.6 + 16.8 = 38.4px.
        mBgHeight = mTextSize + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, context.getResources().getDisplayMetrics()) * textSizeScaleFractor;
        // The horizontal margins stay unscaled, so a larger text scale widens the pill only
        // through the text and icon.
        iconMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.3f, context.getResources().getDisplayMetrics());
        textMarginLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        textMarginRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.5f, context.getResources().getDisplayMetrics());
        // The sum of margins, icon and measured text, shared by getSize and draw so the reserved
        // space matches what is painted.
        mBgWidth = iconWidth + iconMarginLeft + textMarginLeft + getBgWidth(tagName) + textMarginRight;
    }

    public void doClick(Context context) {
    }

    /**
     * Text of two or more characters is measured by its ink bounds at the scaled size. Anything
     * shorter takes mBgHeight as its width, and null throws on length().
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
        bgPaint.setColor(context.getResources().getColor(R.color.bg_base)); /*背景色*/
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true); // 设置画笔的锯齿效果

        Paint.FontMetrics fm = paint.getFontMetrics();
        // The pill is placed so that its middle matches the middle of the host paint's
        // ascent-to-descent range, whatever the two font sizes are.
        final float bgTop = y + (fm.descent - fm.ascent - mBgHeight) / 2 + fm.ascent;

        TextPaint txtPaint = new TextPaint();
        txtPaint.setColor(context.getResources().getColor(R.color.color_text));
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

        // The icon is drawn at its native pixel size and is not scaled with the text factor; it is
        // centered vertically by its height.
        canvas.drawBitmap(
                bitmap,
                x + iconMarginLeft,
                bgTop + (mBgHeight - bitmap.getHeight()) / 2,
                new Paint()
        );

        // The text starts right after the icon and gap, and its baseline puts the font's
        // top-to-bottom box in the middle of the pill.
        canvas.drawText(tagName, x + iconMarginLeft + iconWidth + textMarginLeft,
                bgTop + (mBgHeight - txtHeight) / 2 - fontMetrics.top, txtPaint);

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // No right margin is added and fm is untouched, so the surrounding line height is kept;
        // the width is truncated to whole pixels.
        return (int) mBgWidth;
    }

}
