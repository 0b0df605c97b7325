/*
 * The constructor fixes a 5dp blur and 8dp corners and draws through a software layer. It pads the
 * content by the blur size unless any padding is already set. Each dispatchDraw paints a white
 * rounded rectangle inside the padding, carrying a grey shadow, and then draws the children on top
 * of it.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws a soft shadow around its content: a rounded rectangle the size of the
 * view minus the shadow margin, blurred by the shadow radius. The padding leaves room for it.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadowRadius;
    private final float cornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted to pixels once. At density 2 this gives a 10px shadow radius and 16px corners.
        shadowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        shadowPaint.setColor(Color.WHITE);
        // The shadow is offset downward by a third of the radius and coloured black at alpha 0x33
        // out of 0xff.
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 3, 0x33000000);
        // Automatic padding is added only when all four sides are zero. Any padding set in XML,
        // even on one side, is kept as it is.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            // Truncated to whole pixels, so 10.5px becomes 10.
            int pad = (int) shadowRadius;
            setPadding(pad, pad, pad, pad);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Recomputed on every draw from the current size and padding, so a resize or padding
        // change needs no extra step.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        // The children are drawn after the rectangle so that they cover it.
        super.dispatchDraw(canvas);
    }
}
