/*
 * Draws a drag-to-see-more footer. On each drawFooter call it fills a rectangle, paints a filled
 * circle and writes two vertical columns of characters placed after the icon's right edge. A
 * Builder collects sizes in dp or sp, colours, an icon and the text; the private constructor
 * converts them to pixels once and creates the paints. The dragged distance is the width of
 * footerRect. Once it passes 90% of the bezier drag threshold, shouldTriggerEvent returns true and
 * the icon's x position stops following the footer's left edge. setIconPosParams writes the shared
 * iconParams and tmpIconPos, so it must run before anything reads them.
 */
package com.elrimex.elrimex.view.draglibrary.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.elrimex.elrimex.common.DensityUtil;

/**
 * 自定义拖拽Drawer
 * 背景是一个矩形，上面绘制一个圆和两列文字
 */
public class HomeTopCircleMoreDrawer extends BaseFooterDrawer {
    private Paint rectPaint;
    private Paint bezierPaint;
    private Paint textPaint;

    private RectF dragRect;
    private Path bezierPath;

    /**
     * Built with rotateThreshold and the builder's duration; it computes the icon's angle from the
     * footer height and the dragged distance, and a release resets it.
     */
    private final IconRotateController iconRotateController;

    /**
     * Icon bounds in pixels, in the order left, top, right, bottom. drawText and getIconRotateX
     * read them, so setIconPosParams must fill them first.
     */
    private final float[] iconParams;
    /**
     * Three curve points as x1, y1, x2, y2, x3, y3, filled by setBezierParams.
     */
    private final float[] bezierParams;

    /**
     * 90% of the pixel bezier threshold. It marks both where the event triggers and where the
     * icon's x stops tracking the drag.
     */
    private final float rotateThreshold;
    /**
     * Negative offset of 10dp, so the text columns sit slightly above the icon's vertical centre.
     */
    private final int toTop;

    private final DrawParams drawParams;

    /**
     * Default characters for the first and second text columns; a non-null builder textContent
     * replaces both.
     */
    private String[] textRows = {"查", "看"};
    private String[] textRows2 = {"更", "多"};

    /**
     * Last icon left edge recorded while the drag was at or under rotateThreshold, reused once the
     * drag goes past it.
     */
    private float tmpIconPos;

    /**
     * Holds the builder's values after conversion to pixels (text size via sp), with colour and
     * drawable copied as given.
     */
    public static class DrawParams {
        public float textSize;
        public int textColor;
        public Drawable iconDrawable;
        public float iconSize;
        /**
         * pixel
         */
        public float rectFooterThick;
        /**
         * pixel
         */
        public float bezierDragThreshold;
        /**
         * icon与文字的间隔
         */
        public int iconTextGap;
    }

    private HomeTopCircleMoreDrawer(HomeTopCircleMoreDrawer.Builder builder) {
        super();
        footerRect = new RectF();
        drawParams = new DrawParams();
        Context ctx = builder.context;
        // Example: at density 3 this gives -30px.
        toTop = -DensityUtil.dp2px(ctx, 10.0F);
        drawParams.textSize = DensityUtil.sp2px(ctx, Builder.getTextSize(builder));
        drawParams.iconTextGap = DensityUtil.dp2px(ctx, Builder.getTextIconGap(builder));
        drawParams.textColor = Builder.getTextColor(builder);
        drawParams.iconDrawable = Builder.getIconDrawable(builder);
        drawParams.iconSize = DensityUtil.dp2px(ctx, Builder.getIconSize(builder));
        drawParams.bezierDragThreshold = DensityUtil.dp2px(ctx, builder.bezierDragThreshold);
        drawParams.rectFooterThick = DensityUtil.dp2px(ctx, builder.rectFooterThick);

        // Example: the default 100dp at density 3 is 300px, so rotateThreshold is 270px.
        rotateThreshold = drawParams.bezierDragThreshold * 0.90F;
        iconRotateController = new IconRotateController(rotateThreshold, Builder.getIconRotateDuration(builder));
        footerColor = builder.footerColor;

        // setTextContent stores content only when both arrays are non-null, so here index 0 is
        // always the first column and index 1 the second.
        if (Builder.getTextContent(builder) != null) {
            textRows = Builder.getTextContent(builder)[0];
            textRows2 = Builder.getTextContent(builder)[1];
        }

        bezierParams = new float[6];
        iconParams = new float[4];

        initPaints();
    }

    private void initPaints() {
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(footerColor);
        rectPaint.setStyle(Paint.Style.FILL);
        dragRect = new RectF();

        bezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bezierPaint.setColor(footerColor);
        bezierPaint.setStyle(Paint.Style.FILL);
        bezierPath = new Path();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(drawParams.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(drawParams.textSize);
    }

    /**
     * True once the footer is at least as wide as the rectangle thickness.
     */
    private boolean shouldDrawBezier() {
        float draggedDistance = getDraggedDistance();
        return draggedDistance >= drawParams.rectFooterThick;
    }

    /**
     * Builds a curve that starts at the top and ends at the bottom, thick pixels in from the right
     * edge. The middle point sits at half height, at the footer's left edge until the drag reaches
     * bezierDragThreshold, and after that it stays fixed at threshold pixels from the right edge.
     * This caps how far the curve bulges.
     */
    private void setBezierParams() {
        float x1 = footerRect.right - drawParams.rectFooterThick;
        float y1 = 0;
        float draggedDistance = getDraggedDistance();
        float x2;
        float y2 = (footerRect.bottom - footerRect.top) / 2.0F;
        if (draggedDistance < drawParams.bezierDragThreshold) {
            x2 = footerRect.left;
        } else {
            x2 = footerRect.right - drawParams.bezierDragThreshold;
        }
        float x3 = footerRect.right - drawParams.rectFooterThick;
        float y3 = footerRect.bottom;

        bezierParams[0] = x1;
        bezierParams[1] = y1;
        bezierParams[2] = x2;
        bezierParams[3] = y2;
        bezierParams[4] = x3;
        bezierParams[5] = y3;
    }

    /**
     * The icon is vertically centred at half the footer height. Example with rotateThreshold
     * 270px: at a 200px drag, left follows footerRect.left and is stored in tmpIconPos. At 280px,
     * left stays at the value stored on the last frame at or under 270px.
     */
    private void setIconPosParams() {
        float iconRotateY = getIconRotateY();
        float top = iconRotateY - drawParams.iconSize / 2;
        float bottom = top + drawParams.iconSize;

        final boolean isLargeEnough = getDraggedDistance() <= rotateThreshold;
        final float left;
        final float right;
        if (isLargeEnough) {
            left = footerRect.left;
            right = left + drawParams.iconSize;
            tmpIconPos = left;
        } else {
            left = tmpIconPos;
            right = left + drawParams.iconSize;
        }

        iconParams[0] = left;
        iconParams[1] = top;
        iconParams[2] = right;
        iconParams[3] = bottom;
    }

    private void drawRect(Canvas canvas) {
        canvas.drawRect(dragRect, rectPaint);
    }

    /**
     * setIconPosParams must run before getIconRotateX, because the pivot x comes from
     * iconParams[0]. save and restore keep the rotation from affecting later drawing on the
     * canvas.
     */
    private void drawIcon(final Canvas canvas) {
        if (drawParams.iconDrawable == null) {
            return;
        }

        setIconPosParams();

        iconRotateController.calculateRotateDegree(footerHeight, getDraggedDistance());
        canvas.save();
        canvas.rotate(iconRotateController.getRotateDegree(), getIconRotateX(drawParams.iconSize),
                getIconRotateY());
        drawParams.iconDrawable.setBounds((int) iconParams[0], (int) iconParams[1],
                (int) iconParams[2], (int) iconParams[3]);
        drawParams.iconDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * With no icon, the positions are computed here. Otherwise iconParams holds whatever
     * setIconPosParams last wrote.
     */
    private void drawText(Canvas canvas) {
        if (drawParams.iconDrawable == null) {
            setIconPosParams();
        }

        float t = iconParams[1];
        float xOffsetToIcon = iconParams[2];

        // textPaint is centre-aligned, so these x values are column centres. Example: icon right
        // 20, gap 8, text size 28 puts the centres at 28 and 56, one text size apart.
        float firstTextLeft = xOffsetToIcon + drawParams.iconTextGap;
        float downFromLeft = xOffsetToIcon + textPaint.getTextSize();
        float secondTextLeft = downFromLeft + drawParams.iconTextGap;
        float down = t + drawParams.iconSize / 2 + toTop;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#fff5f5f5"));
        paint.setStyle(Paint.Style.FILL);

        // The circle does not depend on footerRect's top. Its centre is 18dp right of the first
        // column's centre and 40.5dp below the canvas origin, with a 32dp radius.
        int circleRadius = DensityUtil.dp2px(32.0F);
        float circleCenterX = firstTextLeft + circleRadius - DensityUtil.dp2px(14.0F);
        float circleCenterY = circleRadius + DensityUtil.dp2px(8.5f);

        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint);

        drawTextInRows(textRows, canvas, firstTextLeft, down);
        drawTextInRows(textRows2, canvas, secondTextLeft, down);
    }

    /**
     * textRows内的每个元素都在同一列
     */
    private void drawTextInRows(String[] textRows, Canvas canvas, float left, float down) {
        // The last row's baseline is down plus startMoveHeight, and each earlier row sits one full
        // line height above it, which roughly centres the column on down. Example with top -20,
        // ascent -18, descent 5, bottom 6 and two rows: textHeight is 26, totalHeight is 49 and
        // startMoveHeight is 18.5. The baselines land at down-7.5 and down+18.5.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        //计算文字的高度(每个item均一致)
        float textHeight = -fontMetrics.top + fontMetrics.bottom;
        int itemCount = textRows.length;

        float totalHeight = -fontMetrics.ascent + fontMetrics.descent + (itemCount - 1) * textHeight;
        float startMoveHeight = totalHeight / 2 - fontMetrics.bottom;
        for (int i = 0; i < textRows.length; i++) {
            float moveDown = -(itemCount - i - 1) * textHeight + startMoveHeight + down;
            canvas.drawText(textRows[i], left, moveDown, textPaint);
        }
    }

    /**
     * Pivot x is the icon's horizontal centre, taken from the stored left edge.
     */
    private float getIconRotateX(float iconSize) {
        float left = iconParams[0];
        float half = iconSize / 2;
        return left + half;
    }

    /**
     * Half of footerRect's height, used as an absolute y value; the icon's vertical centre and its
     * rotation pivot share it.
     */
    private float getIconRotateY() {
        float bottom = footerRect.bottom;
        float top = footerRect.top;
        float h = bottom - top;
        float end = h / 2;
        return end;
    }

    private float getDraggedDistance() {
        return footerRect.right - footerRect.left;
    }

    @Override
    public void drawFooter(Canvas canvas, float left, float top, float right, float bottom) {
        super.drawFooter(canvas, left, top, right, bottom);
        drawRect(canvas);
        drawText(canvas);
    }

    @Override
    public boolean shouldTriggerEvent(float draggedDistance) {
        return draggedDistance > rotateThreshold;
    }

    @Override
    public void updateDragState(int state) {
        super.updateDragState(state);
        // Only STATE_RELEASED clears the rotation; other states keep the current angle.
        if (state == STATE_RELEASED) {
            iconRotateController.reset();
        }
    }

    /**
     * Size defaults are in dp, and text size in sp. The outer constructor converts them, and
     * footerColor -1 is opaque white as an ARGB int.
     */
    public static class Builder {

        private static final int DEFAULT_TEXT_SIZE = 14;
        private static final int DEFAULT_TEXT_COLOR = 0xff909399;
        private static final int DEFAULT_ICON_SIZE = 10;
        private static final int DEFAULT_TEXT_ICON_GAP = 4;
        private static final int DEFAULT_FOOTER_HEIGHT = 20;
        private static final int DEFAULT_BEZIER_DRAG_THRESHOLD = 100;
        private static final int DEFAULT_ICON_ROTATE_DURATION = 100;

        public final Context context;

        //custom property
        private int iconRotateDuration = DEFAULT_ICON_ROTATE_DURATION;
        private Drawable iconDrawable;

        private int textIconGap = DEFAULT_TEXT_ICON_GAP;
        private int textColor = DEFAULT_TEXT_COLOR;
        private float textSize = DEFAULT_TEXT_SIZE;

        private float iconSize = DEFAULT_ICON_SIZE;

        public float bezierDragThreshold = DEFAULT_BEZIER_DRAG_THRESHOLD;
        public float rectFooterThick = DEFAULT_FOOTER_HEIGHT;
        public int footerColor = -1;

        private String[][] textContent = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, int footerColor) {
            this.footerColor = footerColor;
            this.context = context;
        }

        public HomeTopCircleMoreDrawer build() {
            return new HomeTopCircleMoreDrawer(this);
        }

        /**
         * 文字颜色
         *
         * @param textColor
         */
        public HomeTopCircleMoreDrawer.Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * 文字距离ICON的间隔距离
         *
         * @param textIconGap
         */
        public HomeTopCircleMoreDrawer.Builder setTextIconGap(int textIconGap) {
            this.textIconGap = textIconGap;
            return this;
        }

        /**
         * 文字内容
         *
         * @param ch
         * @param jp
         */
        public HomeTopCircleMoreDrawer.Builder setTextContent(String[] ch, String[] jp) {
            // If either array is null, the call is ignored and any earlier content is kept.
            if (ch != null && jp != null) {
                this.textContent = new String[][]{ch, jp};
            }
            return this;
        }

        /**
         * 文字大小
         *
         * @param textSize
         */
        public HomeTopCircleMoreDrawer.Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * 文字对应的Icon
         *
         * @param iconDrawable
         */
        public HomeTopCircleMoreDrawer.Builder setIconDrawable(Drawable iconDrawable) {
            this.iconDrawable = iconDrawable;
            return this;
        }

        /**
         * 图标的大小
         *
         * @param iconSize
         */
        public HomeTopCircleMoreDrawer.Builder setIconSize(float iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        /**
         * 图标旋转的时间，单位毫秒
         *
         * @param iconRotateDuration
         */
        public HomeTopCircleMoreDrawer.Builder setIconRotateDuration(int iconRotateDuration) {
            this.iconRotateDuration = iconRotateDuration;
            return this;
        }

        /**
         * 贝塞尔曲线的拖拽阈值，单位dp
         *
         * @param bezierDragThreshold
         */
        public HomeTopCircleMoreDrawer.Builder setBezierDragThreshold(float bezierDragThreshold) {
            this.bezierDragThreshold = bezierDragThreshold;
            return this;
        }

        /**
         * 矩形的厚度
         *
         * @param rectFooterThick
         */
        public HomeTopCircleMoreDrawer.Builder setRectFooterThick(float rectFooterThick) {
            this.rectFooterThick = rectFooterThick;
            return this;
        }

        /**
         * These static accessors let the outer constructor read the private builder fields.
         */
        public static Drawable getIconDrawable(HomeTopCircleMoreDrawer.Builder builder) {
            return builder.iconDrawable;
        }

        public static int getIconRotateDuration(HomeTopCircleMoreDrawer.Builder builder) {
            return builder.iconRotateDuration;
        }

        public static float getIconSize(HomeTopCircleMoreDrawer.Builder builder) {
            return builder.iconSize;
        }

        public static int getTextColor(HomeTopCircleMoreDrawer.Builder builder) {
            return builder.textColor;
        }

        public static String[][] getTextContent(HomeTopCircleMoreDrawer.Builder builder) {
            return builder.textContent;
        }

        public static int getTextIconGap(HomeTopCircleMoreDrawer.Builder builder) {
            return builder.textIconGap;
        }

        public static float getTextSize(HomeTopCircleMoreDrawer.Builder builder) {
            return builder.textSize;
        }
    }
}
