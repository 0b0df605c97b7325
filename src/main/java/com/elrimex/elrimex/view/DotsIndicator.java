/*
 * Draws a horizontal row of dotsCount rounded rectangles, where the one at index uses the checked
 * size, color and corner radius. Sizes, colors and spacing come from XML attributes with 5dp
 * defaults and can be changed through chainable setters. onMeasure computes the wrap size from
 * padding, dot sizes and spacing and stores the measured height, which onDraw uses to center every
 * dot vertically. bindViewPager adds a listener that moves the checked dot when a page is
 * selected, wrapping the page position by the dot count.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;

public class DotsIndicator extends View {

    public Paint paint;

    private int cornerRadius, cornerRadiusChecked;
    private int space, color, height, width;
    private int dotW, dotH;
    private int dotCheckedW, dotCheckedH;
    private float process;
    private int dotsCount = 0;
    private int index = 0;
    private int color_checked = Color.WHITE;

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attrsGets(context, attrs);
        init();
    }

    public static int getDotsCount(DotsIndicator dotsIndicator) {
        return dotsIndicator.dotsCount;
    }

    private void attrsGets(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator);
        // 5dp in pixels, the default for dot sizes and spacing; checked sizes default to the
        // unchecked ones read just before them.
        int v = CommonUtil.dip2px(context, 5);
        dotH = a.getDimensionPixelOffset(R.styleable.DotsIndicator_dot_height, v);
        dotW = a.getDimensionPixelOffset(R.styleable.DotsIndicator_dot_width, v);
        dotCheckedH = a.getDimensionPixelOffset(R.styleable.DotsIndicator_dot_checked_height, dotH);
        dotCheckedW = a.getDimensionPixelOffset(R.styleable.DotsIndicator_dot_checked_width, dotW);
        color = a.getColor(R.styleable.DotsIndicator_dot_color, 0xFF888888);
        color_checked = a.getColor(R.styleable.DotsIndicator_dot_checked_color, Color.WHITE);
        space = a.getDimensionPixelOffset(R.styleable.DotsIndicator_dot_space, v);

        // Integer division makes each radius half the shorter side rounded down, e.g. 10 by 5
        // gives 2.
        cornerRadius = Math.min(dotW, dotH) / 2;
        cornerRadiusChecked = Math.min(dotCheckedW, dotCheckedH) / 2;

        a.recycle();
    }

    public static void setIndex(DotsIndicator dotsIndicator, int pagePosition) {
        // Stores the index without clamping or redrawing; onPageSelected invalidates after calling
        // it.
        dotsIndicator.index = pagePosition;
    }

    private int getHeight(int hsize) {
        int result;
        int mode = MeasureSpec.getMode(hsize);
        int size = MeasureSpec.getSize(hsize);

        // Outside EXACTLY the height is vertical padding plus the taller of the two dot heights,
        // capped by the spec size under AT_MOST; e.g. padding 4 + 4 with dots 10 and 14 high gives
        // 22.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = getPaddingTop() + getPaddingBottom();

            if (dotsCount > 0) {
                result += Math.max(dotH, dotCheckedH);
            }

            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }

        return result;
    }

    private int getWidth(int wsize) {
        int result;
        int mode = MeasureSpec.getMode(wsize);
        int size = MeasureSpec.getSize(wsize);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = getPaddingLeft() + getPaddingRight();

            // Width is one checked dot plus dotsCount − 1 unchecked dots, each with one gap,
            // matching what onDraw covers; e.g. 4 dots, dotW 10, space 5 and dotCheckedW 20 give
            // 15 · 3 + 20 = 65 plus padding.
            if (dotsCount > 0) {
                result += (dotW + space) * (dotsCount - 1);
                result += dotCheckedW;
            }

            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }

        return result;
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public DotsIndicator bindViewPager(ViewPager viewPager) {
        // A null pager is ignored; each call adds another listener to the pager.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new pageChangeListener());
        }
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Dots start at the left padding, and each one advances l by its own width plus space.
        float l = getPaddingLeft();
        RectF rectF = new RectF();
        canvas.translate(0, 0);

        for (int i = 0; i < dotsCount; i++) {
            boolean c = i == index;
            rectF.left = l;
            // Centering uses the full measured height, not the top padding; e.g. height 22 and dot
            // height 10 give a top of 6.
            rectF.top = (height - (c ? dotCheckedH : dotH)) / 2;
            l = rectF.right = l + (c ? dotCheckedW : dotW);
            rectF.bottom = rectF.top + (c ? dotCheckedH : dotH);
            l += space;
            paint.setColor(c ? color_checked : color);
            int r = c ? cornerRadiusChecked : cornerRadius;
            canvas.translate(0, 0);
            canvas.drawRoundRect(rectF, r, r, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = getWidth(widthMeasureSpec);
        height = getHeight(heightMeasureSpec);
        // The measured height is kept in a field because onDraw centers the dots on it.
        setMeasuredDimension(width, height);
    }

    /**
     * These setters only store values and return this for chaining; they neither redraw nor
     * remeasure, so changes appear on the view's next pass.
     */
    public DotsIndicator setColor(int color) {
        this.color = color;
        return this;
    }

    public DotsIndicator setColorChecked(int color_checked) {
        this.color_checked = color_checked;
        return this;
    }

    public DotsIndicator setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public DotsIndicator setCornerRadiusChecked(int cornerRadiusChecked) {
        this.cornerRadiusChecked = cornerRadiusChecked;
        return this;
    }

    public DotsIndicator setDotCheckedH(int dotCheckedH) {
        this.dotCheckedH = dotCheckedH;
        return this;
    }

    public DotsIndicator setDotCheckedW(int dotCheckedW) {
        this.dotCheckedW = dotCheckedW;
        return this;
    }

    public DotsIndicator setDotH(int dotH) {
        this.dotH = dotH;
        return this;
    }

    public DotsIndicator setDotW(int dotW) {
        this.dotW = dotW;
        return this;
    }

    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
        // Both measured sizes depend on the count, so a new layout pass is requested; the current
        // index is not reclamped here.
        requestLayout();
    }

    public void setSelectedIndex(int index) {
        // Clamps into 0..dotsCount − 1, e.g. 5 with 3 dots becomes 2, and any index becomes 0 when
        // there are no dots.
        if (index < 0) {
            index = 0;
        } else if (index >= dotsCount) {
            index = dotsCount > 0 ? dotsCount - 1 : 0;
        }

        this.index = index;
        invalidate();
    }

    public DotsIndicator setSpace(int space) {
        this.space = space;
        return this;
    }

    /**
     * Only page selection is handled; scroll progress and state changes are ignored.
     */
    public class pageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The count check prevents a modulo by zero; e.g. page 7 with 3 dots selects dot 1.
            if (getDotsCount(DotsIndicator.this) > 0) {
                DotsIndicator.setIndex(DotsIndicator.this, position % getDotsCount(DotsIndicator.this));
                invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
