/*
 * Draws evenly spaced vertical tick marks across the track of a standard seek bar, producing a
 * ruler-style slider. The paint is created once in init from every constructor, and onDraw paints
 * the ticks before letting the base class draw the track and thumb over them. Ticks under the
 * thumb can be hidden, using the thumb drawable's current bounds. Setters change the count, width,
 * colour and visibility rule, and most of them request a new layout so the ticks are redrawn.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.elrimex.elrimex.R;

import org.jetbrains.annotations.NotNull;

/**
 * 外观
 * 1.刻度
 * 2.刻度宽度
 * 3.刻度颜色
 * 4.刻度间距
 * 5.刻度凸起高度
 */
public class RulerSeekbar extends AppCompatSeekBar {
    /**
     * Number of gaps between ticks; onDraw paints one more tick than this, so 4 gives 5 ticks.
     */
    private int mRulerCount = 4;//刻度数
    private int mRulerWidth = 2;//刻度线宽度
    /**
     * Read from resources while the field is initialised, before init copies it into the paint.
     */
    private int mRulerColor = getResources().getColor(R.color.color_text_secondary); //刻度线颜色
    private Paint mRulerPaint;//画刻度线的笔

    /**
     * Extra height a tick extends above the track's minimum height.
     */
    private int mScaleMarkHeight = 4;

    // 滑柄下是否显示上方小标记，默认不显示
    private boolean isShowTopOfThumb = false;

    public RulerSeekbar(@NonNull @NotNull Context context) {
        super(context);
        init();
    }

    public RulerSeekbar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RulerSeekbar(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        mRulerPaint = new Paint();
        mRulerPaint.setColor(mRulerColor);
        mRulerPaint.setAntiAlias(true);
        // Keeps the track drawn as one piece rather than split around the thumb.
        setSplitTrack(false);
    }


    public int getRulerCount() {
        return mRulerCount;
    }

    @Override
    // 画刻度线
    public synchronized void onDraw(Canvas canvas) {
        // Skips drawing until the view has a width and at least one gap, which also avoids
        // dividing by zero.
        if (getWidth() > 0 && mRulerCount > 0) {
            //获取刻度线的间距
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float)mRulerCount;
            //y轴坐标
            int top = getHeight() / 2 - getMinimumHeight() / 2 - mScaleMarkHeight;
            // Example: height 40, minimum height 8 and mark height 4 give top = 20 - 4 - 4 = 12
            // and bottom = 12 + 8 + 4 = 24, so the tick rises above the centred track.
            int bottom = top + getMinimumHeight() + mScaleMarkHeight;

            Rect thumbRect = null;
            if (getThumb() != null) {
                thumbRect = getThumb().getBounds();
            }

            //画刻度线
            for (int i = 0; i <= mRulerCount; ++i) {
                //x轴坐标
                float start = i * offset + getPaddingLeft();
                float end = start + mRulerWidth;
                // A tick is drawn when hiding is off, there is no thumb, or it lies wholly to the
                // left or right of the thumb bounds, both sides measured from the left padding.
                if (isShowTopOfThumb
                    || (thumbRect == null)
                    || (start - getPaddingLeft() <= thumbRect.left)
                    || end - getPaddingLeft() >= thumbRect.right) {
                    canvas.drawRect(start, top, end, bottom, mRulerPaint);
                }
            }
        }
        // Called after the ticks so the base class paints the track and thumb on top of them.
        super.onDraw(canvas);
    }

    /**
     * 设置刻度线颜色
     *
     * @param rulerColor 刻度线颜色
     */
    public void setRulerColor(int rulerColor) {
        mRulerColor = rulerColor;
        if (mRulerPaint != null) {
            mRulerPaint.setColor(mRulerColor);
            // Only updates when the paint exists, which is always true after construction because
            // every constructor calls init.
            requestLayout();//重新画刻度线
        }
    }


    /**
     * 设置刻度线数量
     *
     * @param rulerCount 刻度线数量
     */
    public void setRulerCount(int rulerCount) {
        // Non-positive counts are ignored, so the gap division in onDraw always has a positive
        // divisor.
        if (rulerCount <= 0) return;
        mRulerCount = rulerCount;
        requestLayout();//重新画刻度线
    }

    /**
     * 设置刻度线宽度
     *
     * @param rulerWidth 刻度线宽度
     */
    public void setRulerWidth(int rulerWidth) {
        mRulerWidth = rulerWidth;
        requestLayout();//重新画刻度线
    }

    public void setScaleMarkHeight(int scaleMarkHeight) {
        // Non-positive heights are ignored; unlike the other setters this one requests no layout,
        // so the new height appears at the next draw.
        if (scaleMarkHeight <= 0) return;
        mScaleMarkHeight = scaleMarkHeight;
    }

    public void setShowTopOfThumb(boolean showTopOfThumb) {
        isShowTopOfThumb = showTopOfThumb;
        requestLayout();//重新画刻度线
    }
}
