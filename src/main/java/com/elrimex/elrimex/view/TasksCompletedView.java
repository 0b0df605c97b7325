/*
 * A custom view that draws a filled circle, a ring arc around it showing progress out of 100, and
 * a fixed label centred on both. Sizes and colours are read once at construction, and the paints
 * are built from them. setProgress stores a value and schedules a redraw, and onDraw recomputes
 * the centre from the current size each time.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elrimex.elrimex.R;

public class TasksCompletedView extends View {

    // 画实心圆的画笔
    private Paint mCirclePaint;
    // 画圆环的画笔
    private Paint mRingPaint;
    // 画字体的画笔
    private Paint mTextPaint;
    // 圆形颜色
    private int mCircleColor;
    // 圆环颜色
    private int mRingColor;
    // 半径
    private float mRadius;
    // 圆环半径
    private float mRingRadius;
    // 圆环宽度
    private float mStrokeWidth;
    // 圆心x坐标
    private int mXCenter;
    // 圆心y坐标
    private int mYCenter;
    // 字的长度
    private float mTxtWidth;
    // 字的高度
    private float mTxtHeight;
    // 总进度
    private final int mTotalProgress = 100;
    // 当前进度
    private int mProgress;

    /**
     * Each constructor calls initAttrs before initVariable, because the paints need the colours
     * and sizes read there.
     */
    public TasksCompletedView(Context context) {
        super(context);
        initAttrs(context, null);
        initVariable();
    }

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    public TasksCompletedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
        initVariable();
    }

    /**
     * Attributes are fetched by position 0 to 3 in the styleable array, so reordering that array
     * changes which value lands where. The defaults are 80 px radius, 10 px stroke and white.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TasksCompletedView, 0, 0);
        mRadius = typedArray.getDimension(1, 80);
        mStrokeWidth = typedArray.getDimension(3, 10);
        mCircleColor = typedArray.getColor(0, 0xFFFFFFFF);
        mRingColor = typedArray.getColor(2, 0xFFFFFFFF);
        typedArray.recycle();
        // The stroke is centred on the path, so adding half the width puts the ring's inner edge
        // on the circle: 80 + 5 = 85, and the stroke spans 80 to 90.
        mRingRadius = mRadius + mStrokeWidth / 2;
    }

    private void initVariable() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setARGB(255, 255, 255, 255);

        // The text size is two-thirds of the radius, so 80 gives about 53.3.
        mTextPaint.setTextSize(mRadius * 2 / 3);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        // 画出内圆
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);
        // 画出圆环
        if (mProgress > 0) {
            // The oval bounds a circle of ring radius around the centre. With progress 25 the
            // sweep is 90° and the start is 180°, so the arc runs from the left side to the top.
            RectF oval = new RectF();
            oval.left = (mXCenter - mRingRadius);
            oval.top = (mYCenter - mRingRadius);
            oval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
            oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);
            // 圆弧终点固定在270°（顶部）
            canvas.drawArc(oval, 270 - (float) mProgress / mTotalProgress * 360, (float) mProgress / mTotalProgress * 360, false, mRingPaint);
        }
        // 画出文字
        mTxtWidth = mTextPaint.measureText("跳过", 0, "跳过".length());
        // drawText places the baseline at y, so shifting down by a quarter of the line height
        // roughly centres the glyphs vertically.
        canvas.drawText("跳过", mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        // postInvalidate queues the redraw, so this may be called off the UI thread.
        postInvalidate();
    }
}
