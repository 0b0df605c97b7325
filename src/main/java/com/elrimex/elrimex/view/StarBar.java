/*
 * Draws a row of starCount stars for a rating and lets the user set it by touch. init reads sizes,
 * spacing, count, start mark and images from the RatingBarView attributes, then turns the fill
 * images into bitmaps. onDraw paints every empty star, then paints the fill bitmap through a
 * BitmapShader over the first starMark stars, cutting the last one to its fractional part. Touch
 * maps the x position to a mark and passes it to setStarMark, which rounds it, tells the listener
 * and redraws. onMeasure sizes the view to fit the row exactly.
 */
package com.elrimex.elrimex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elrimex.elrimex.R;

public class StarBar extends View {
    /**
     * 星星图片尺寸大小
     */
    private int starSize;
    /**
     * 星星之间的距离.
     */
    private int starDistance = 0;
    /**
     * 获取默认星星数量，默认个数是5个
     */
    private int starCount = 5;
    /**
     * 当前评分
     */
    private float starMark = 0;
    /**
     * 是否只能是整数.
     */
    private boolean integerMark = false;
    /**
     * 是否可触摸
     */
    private boolean isCanTouch = true;
    /**
     * Its shader is replaced on every onDraw, so the last bitmap chosen for the mark decides which
     * fill is drawn.
     */
    private Paint paint;
    /**
     * 空星星
     */
    private Drawable starEmptyDrawable;
    /**
     * 实心星星
     */
    private Bitmap starFillBitmap, starFillBitmap2;
    /**
     * 评分改变监听
     */
    private OnStarChangeListener onStarChangeListener;

    /**
     * Draws the drawable into a new starSize by starSize bitmap, so starSize must already be read.
     * A null drawable gives null, which init uses to fall back to the default fill.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(starSize,
                starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);
        return bitmap;
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.setClickable(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        // getDimension returns pixels, which are cast down to int; the default of 20 is used as
        // raw pixels.
        starDistance = (int) typedArray.getDimension(R.styleable.RatingBarView_starPadding, 0);
        starSize = (int) typedArray.getDimension(R.styleable.RatingBarView_starImageSize, 20);
        isCanTouch = typedArray.getBoolean(R.styleable.RatingBarView_starCanTouch, true);
        // -1 marks the attribute as unset, so starMark stays 0. A value read here skips
        // setStarMark, so it is neither rounded nor reported to the listener.
        float start = typedArray.getFloat(R.styleable.RatingBarView_starStartNum, -1);
        if (start != -1) {
            starMark = start;
        }
        starCount = typedArray.getInteger(R.styleable.RatingBarView_starCount, 5);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBarView_starEmpty);
        if (starEmptyDrawable == null) {
            starEmptyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.business_rate_star_gray);
        }
        Drawable starFillDrawable = typedArray.getDrawable(R.styleable.RatingBarView_starFill);
        starFillBitmap = drawableToBitmap(starFillDrawable);
        // The default fill comes with a second one, which onDraw uses from a mark of 4.5 up; a
        // declared fill serves every mark.
        if (starFillBitmap == null) {
            starFillBitmap = drawableToBitmap( ContextCompat.getDrawable(getContext(), R.drawable.business_rate_star));
            starFillBitmap2 = drawableToBitmap( ContextCompat.getDrawable(getContext(), R.drawable.business_rate_star_red));
        } else {
            starFillBitmap2 = starFillBitmap;
        }
        // Must come after the last attribute read, because the array cannot be used once it is
        // recycled.
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
    }

    public float getStarMark() {
        return starMark;
    }

    /**
     * 描绘星星
     */
    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A mark below 4.5 uses the first fill bitmap and 4.5 or more uses the second.
        if((double)starMark < 4.5){
            paint.setShader(new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP));
        } else {
            paint.setShader(new BitmapShader(starFillBitmap2, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP));
        }
        // Star i starts at i * (starSize + starDistance); with a size of 20 and a gap of 4, the
        // third star covers x 48 to 68.
        for (int i = 0; i < starCount; i++) {
            // 设置空星星显示的位置
            starEmptyDrawable.setBounds(i * (starSize + starDistance), 0,
                    i * (starSize + starDistance) + starSize, starSize);
            //绘制空星星
            starEmptyDrawable.draw(canvas);
        }
        // Because the shader moves with the canvas translation, each rect drawn at (0,0) shows the
        // star bitmap from its own corner. For a mark of 3.46 the loop draws stars 2 and 3, then
        // the fourth gets round(4.6)/10 = 0.5 of its width.
        if (starMark > 1) {
            canvas.drawRect(0, 0, starSize, starSize, paint);
            // Whole marks have no partial star: for 3.0 the loop runs for i = 1 and 2 and fills
            // three stars in total.
            if ((starMark - (int) starMark) == 0) {
                for (int i = 1; i < starMark; i++) {
                    canvas.translate(starSize + starDistance, 0);
                    canvas.drawRect(0, 0, starSize, starSize, paint);
                }
            } else {
                for (int i = 1; i < starMark - 1; i++) {
                    canvas.translate(starSize + starDistance, 0);
                    canvas.drawRect(0, 0, starSize, starSize, paint);
                }
                canvas.translate(starSize + starDistance, 0);
                canvas.drawRect(
                        0,
                        0,
                        (Math.round((starMark - (int) starMark) * 10)) * 1.0f / 10 * starSize,
                        starSize, paint);
            }
        } else {
            // At or below 1 only the first star is filled, in proportion: 0.5 gives half a star
            // and 0 draws nothing.
            canvas.drawRect(0, 0, starMark * starSize, starSize, paint);
        }
    }

    /**
     * 决定自己的宽度和高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored; 5 stars of 20 px with a 4 px gap give 100 + 16 = 116 px
        // wide and 20 px high.
        int measuredWidth = starSize * starCount + starDistance * (starCount - 1);
        setMeasuredDimension(measuredWidth, starSize);
    }

    /**
     * 设置是否可点击
     * @param isCanTouch
     */
    public void setCanTouch(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }

    /**
     * 判断当前的滑动是否超出范围.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // With touch turned off the event goes to the default View handling and the mark stays the
        // same.
        if (!isCanTouch) {
            return super.onTouchEvent(event);
        }
        int x;

        x = (int) event.getX();

        // x is clamped to 0 through the measured width, so the mark stays between 0 and starCount.
        if (x < 0) {
            x = 0;
        }
        if (x > getMeasuredWidth()) {
            x = getMeasuredWidth();
        }

        int action = event.getAction();

        // Only down and move change the mark, so on lift the last value from a move is kept.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Each star gets an equal share of the width, gap included. At 116 px and 5 stars the
            // share is 23.2, so x = 58 gives 2.5.
            setStarMark(x * 1.0f
                    / ((getMeasuredWidth() * 1.0f) / starCount));
        }

        // Redraws for every action, including up and cancel, which do not call setStarMark.
        invalidate();

        return super.onTouchEvent(event);
    }

    /**
     * 设置是否只能是整数.
     * @param integer 是否只能是整数
     */
    public void setIntegerMark(boolean integer) {
        this.integerMark = integer;
    }

    /**
     * 设置星星数字改变的回调
     * @param onStarChangeListener
     */
    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    /**
     * 设置星数
     * @param mark
     */
    public void setStarMark(float mark) {

        if (integerMark) {
            // Rounds up, so any part of a star counts as a whole one: 2.1 becomes 3, and 0 stays
            // 0.
            starMark = (int) Math.ceil(mark);
        } else {
            // Rounds to one decimal: 2.46 becomes 24.6, then 25, then 2.5.
            starMark = Math.round(mark * 10) * 1.0f / 10;
        }
        // Fires on every call, even when the value is unchanged, so a drag reports once for each
        // move event.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark );
        }
        invalidate();
    }

    /**
     * Snaps to half stars before setStarMark: a fraction under 0.5 drops to the whole number, 0.5
     * up to 0.9 becomes .5, and 0.9 or more goes up one. So 3.7 becomes 3.5 and 3.95 becomes 4.
     * Whole numbers and negative fractions match no branch and pass through unchanged.
     */
    public void setStarStartNum(float star){
        float value = star,  whole = (int) star;
        float fraction = value  - whole;
        if (0 < fraction && fraction < (0.5f)) {
            star = (int) star;
        } else if (0.5f <= fraction && fraction < 0.9f) {
            star = (int) star + 0.5f;
        } else if (fraction >= 0.9) {
            star = (int) star + 1;
        }
        setStarMark(star);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 星星变化监听器
     */
    public interface OnStarChangeListener {
        /**
         * Receives the mark after setStarMark has rounded it.
         */
        public void onStarChange(float mark);
    }
}
