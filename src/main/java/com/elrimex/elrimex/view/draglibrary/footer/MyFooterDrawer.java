/*
 * Draws a footer whose width stands for the drag distance: a filled rectangle over the footer
 * bounds, an optional arrow icon that rotates with the drag, and two vertical columns of
 * characters beside the icon. A nested Builder collects dp and sp settings, and the private
 * constructor passes them through DensityUtil into DrawParams before creating the paints. Each
 * drawFooter call runs the base draw, then paints rectangle, icon and text in that order. The icon
 * step leaves its bounds in iconParams for the text step to read. The drag triggers once the width
 * passes 90% of the bezier drag threshold.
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
 * 带矩形背景和竖排文字的Footer
 */
public class MyFooterDrawer extends BaseFooterDrawer {

    /**
     * 当拖拽距离超过这个距离时认为触发了事件
     */
    private final float rotateThreshold;
    /**
     * 文字的纵向偏移量
     */
    private final int toTop;

    /**
     * Gets the same threshold that shouldTriggerEvent uses; it is reset on release and asked for a
     * new angle on each icon draw.
     */
    private final IconRotateController iconRotateController;

    /**
     * 拖拽距离未超过旋转阈值时记录的图标左侧位置
     */
    private float tmpIconPos;

    private Paint rectPaint;
    /**
     * 矩形
     */
    private RectF dragRect;
    /**
     * Left column of characters, replaced together with textRows2 only when the builder was given
     * both arrays.
     */
    private String[] textRows = { "查", "看"};
    private String[] textRows2 = { "更", "多"};
    private Paint textPaint;
    private Paint bezierPaint;

    private final float[] bezierParams;
    /**
     * Icon bounds as left, top, right, bottom in pixels; setIconPosParams fills them and the
     * rotation and text helpers read them.
     */
    private final float[] iconParams;
    private Path bezierPath;

    /**
     * Filled once in the constructor by initDefaultValue.
     */
    private final DrawParams drawParams;

    /**
     * 设置贝塞尔参数
     */
    private void setBezierParams() {
        float bezierMaxLeftMargin = footerBounds.right - drawParams.rectFooterThick;
        float point1X = bezierMaxLeftMargin;
        float point1Y = 0;
        float point2X = getDraggedDistance() >= drawParams.bezierDragThreshold ? footerBounds.right - drawParams.bezierDragThreshold : footerBounds.left;
        float point2Y = (footerBounds.bottom - footerBounds.top) / 2;
        float point3X = footerBounds.right - drawParams.rectFooterThick;
        float point3Y = footerBounds.bottom;

        bezierParams[0] = point1X;
        bezierParams[1] = point1Y;
        bezierParams[2] = point2X;
        bezierParams[3] = point2Y;
        bezierParams[4] = point3X;
        bezierParams[5] = point3Y;
    }

    /**
     * 设置箭头图标的位置
     */
    private void setIconPosParams() {
        // The icon is centred vertically on getIconRotateY.
        float top = getIconRotateY() - drawParams.iconSize / 2;
        float bottom = top + drawParams.iconSize;
        float left;
        float right;
        // Up to the threshold the icon follows the footer's left edge and that position is
        // recorded; beyond it the recorded left is reused, so the icon stops moving once the drag
        // triggers. Example: with rotateThreshold 180 px, a width of 150 px pins left to
        // footerBounds.left, while 200 px keeps the left saved at the last frame at or below 180.
        if (getDraggedDistance() <= rotateThreshold) {
            left = footerBounds.left;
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

    /**
     * 绘制箭头
     */
    private void drawIcon(final Canvas canvas) {
        // Without a drawable nothing is positioned or rotated here, and drawText fills iconParams
        // itself.
        if (drawParams.iconDrawable == null) {
            return;
        }
        setIconPosParams();

        iconRotateController.calculateRotateDegree(maxDragDistance, getDraggedDistance());

        // save and restore keep the rotation on the icon alone, so the text drawn later is not
        // rotated.
        canvas.save();
        canvas.rotate(iconRotateController.getRotateDegree(), getIconRotateX(drawParams.iconSize), getIconRotateY());
        // Float bounds are truncated to int for the Drawable.
        drawParams.iconDrawable.setBounds((int) iconParams[0], (int) iconParams[1], (int) iconParams[2], (int) iconParams[3]);
        drawParams.iconDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * 绘制矩形背景
     */
    private void drawRect(Canvas canvas) {
        // The background always covers the whole footer bounds.
        dragRect.set(footerBounds);
        canvas.drawRect(dragRect, rectPaint);
    }

    private void drawText(Canvas canvas) {
        // When drawIcon ran, iconParams already holds this frame's bounds; only without an icon
        // must they be computed here.
        if (drawParams.iconDrawable == null) {
            setIconPosParams();
        }

        float x = iconParams[1];
        float y = iconParams[2];

        // Columns start at the icon's right edge plus the gap, and the second column sits one text
        // size further right. Because textPaint centres text, these x values are column centres.
        float drawX = y + drawParams.textIconGap;
        float drawX2 = y + textPaint.getTextSize() + drawParams.textIconGap;
        // Rows are centred on the icon's vertical middle, shifted by toTop.
        float drawY = x + drawParams.iconSize / 2f + toTop;

        drawTextInRows(textRows, canvas, drawX, drawY);
        drawTextInRows(textRows2, canvas, drawX2, drawY);
    }

    private void drawTextInRows(String[] rows, Canvas canvas, float startX, float startY) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float top = metrics.top;
        float bottom = metrics.bottom;

        int count = rows.length;
        // FontMetrics.top is negative, so this is bottom minus top.
        float lineHeight = -top + bottom;
        // 使多行文字整体在startY处垂直居中
        float fixedY = ((count - 1) * lineHeight + (-metrics.ascent + metrics.descent)) / 2 - bottom;

        // The last row's baseline is at startY + fixedY and each earlier row sits one lineHeight
        // higher. Example: two rows with top -15, bottom 4, ascent -13, descent 3 give lineHeight
        // 19 and fixedY (19 + 16) / 2 - 4 = 13.5, so the baselines land at startY - 5.5 and startY
        // + 13.5. An empty array draws nothing.
        for (int i = 0; i < count; i++) {
            float lineHeightFix = lineHeight * (count - i - 1);
            canvas.drawText(rows[i], startX, startY + fixedY - lineHeightFix, textPaint);

        }
    }


    /**
     * 获取手指拖动的距离
     */
    private float getDraggedDistance() {
        // The footer's width serves as the drag distance.
        return footerBounds.right - footerBounds.left;
    }

    /**
     * 获取箭头旋转的中心点x坐标
     */
    private float getIconRotateX(float width) {
        // Valid only after setIconPosParams has filled iconParams for this frame.
        return iconParams[0] + width / 2;
    }

    /**
     * 获取箭头旋转的中心点y坐标
     */
    private float getIconRotateY() {
        float footerHeight = footerBounds.bottom - footerBounds.top;
        // Half the height, measured from zero rather than from footerBounds.top.
        return footerHeight / 2;
    }

    /**
     * 初始化所有画笔
     */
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
        // CENTER alignment makes the x passed to drawText the horizontal centre of a column.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(drawParams.textSize);
    }

    @Override
    public void updateDragState(int newStatus) {
        // The base state handling runs before the rotation reset.
        super.updateDragState(newStatus);
        switch (newStatus) {
            // STATE_RELEASED resets the arrow's rotation.
            case STATE_RELEASED:
                iconRotateController.reset();
                break;
        }
    }

    /**
     * 是否需要绘制贝塞尔曲线 当拖拽距离不小于矩形厚度时，绘制贝塞尔曲线
     */
    private boolean shouldDrawBezier() {
        return getDraggedDistance() >= drawParams.rectFooterThick;
    }

    @Override
    public void drawFooter(Canvas canvas, float offsetLeft, float offsetTop,
                           float width, float height) {
        // The helpers below all read footerBounds and run after the base call. The rectangle goes
        // first so icon and text paint over it, and drawIcon must come before drawText because it
        // fills iconParams.
        super.drawFooter(canvas, offsetLeft, offsetTop, width, height);
        drawRect(canvas);
        drawIcon(canvas);
        drawText(canvas);
    }

    @Override
    public boolean shouldTriggerEvent(float distance) {
        // Strictly greater: a drag exactly at rotateThreshold does not trigger, which matches the
        // <= test that still moves the icon.
        return distance > rotateThreshold;
    }

    private static final int DEFAULT_TEXT_COLOR = 0xff909399;
    /**
     * The size defaults below are in dp, except the text size in sp; the rotate duration is passed
     * on unchanged.
     */
    private static final int DEFAULT_BEZIER_DRAG_THRESHOLD = 100;

    private static final int DEFAULT_FOOTER_HEIGHT = 20;
    private static final int DEFAULT_ICON_ROTATE_DURATION = 100;
    private static final int DEFAULT_TEXT_ICON_GAP = 4;
    private static final int DEFAULT_TEXT_SIZE = 14;
    private static final int DEFAULT_ICON_SIZE = 10;

    /**
     * Drawing settings after unit conversion; the private constructor lets only MyFooterDrawer
     * create them.
     */
    public static class DrawParams {
        public int textIconGap;
        public int textColor;
        public float textSize;
        public float rectFooterThick;
        public Drawable iconDrawable;
        public float iconSize;
        public float bezierDragThreshold;

        private DrawParams() {}
    }

	private void initDefaultValue(Builder builder) {
		// The builder's sp and dp values go through DensityUtil before use, while colour and
		// drawable are taken as they are.
		drawParams.textSize = DensityUtil.sp2px(builder.context, Builder.getTextSize(builder));
        drawParams.textIconGap = DensityUtil.dp2px(builder.context, Builder.getTextIconGap(builder));
        drawParams.textColor = Builder.getTextColor(builder);
        drawParams.iconDrawable = Builder.getIconDrawable(builder);
        drawParams.iconSize = DensityUtil.dp2px(builder.context, Builder.getIconSize(builder));
        drawParams.bezierDragThreshold = DensityUtil.dp2px(builder.context, builder.bezierDragThreshold);
        drawParams.rectFooterThick = DensityUtil.dp2px(builder.context, builder.rectFooterThick);
	}

	private MyFooterDrawer(Builder builder) {
		footerBounds = new RectF();
        drawParams = new DrawParams();
		int paddingTop = builder.paddingTop;
		// A negative paddingTop selects a fixed upward shift of 10 dp; otherwise the value is
		// added unconverted to the text's y.
		if (paddingTop < 0) {
			toTop = -DensityUtil.dp2px(builder.context, 10);
		} else {
			toTop = paddingTop;
		}
        initDefaultValue(builder);
        // Must follow initDefaultValue, which sets the bezier threshold read here. Example: if
        // dp2px turns the default 100 dp into 200 px, the threshold is 180 px.
        rotateThreshold = drawParams.bezierDragThreshold * 0.9f;
        iconRotateController = new IconRotateController(rotateThreshold, Builder.getIconRotateDuration(builder));

        // Assigned before initPaints, which colours both fill paints with it.
        footerColor = builder.footerColor;
        if (Builder.getTextContent(builder) != null) {
            this.textRows = Builder.getTextContent(builder)[0];
            this.textRows2 = Builder.getTextContent(builder)[1];
        }
        bezierParams = new float[6];
        iconParams = new float[4];
        // Runs last because it reads footerColor and drawParams.
        initPaints();
	}

	public static class Builder {
		public final Context context;
		
		/**
		 * Field initializers run before this body, so the colour given here overrides the white
		 * default.
		 */
		public Builder(Context context, int footerColor) {
			this.footerColor = footerColor;
			this.context = context;
		}
		
        public Builder(Context context) {
			this.context = context;
		}

        /**
         * 贝塞尔控制点开始移动的拖拽阈值
         */
        public float bezierDragThreshold = DEFAULT_BEZIER_DRAG_THRESHOLD;
        /**
         * 背景矩形的原始厚度
         */
        public float rectFooterThick = DEFAULT_FOOTER_HEIGHT;

        public int footerColor = Color.WHITE; // 默认颜色

        private Drawable iconDrawable;
        private int iconRotateDuration = DEFAULT_ICON_ROTATE_DURATION;
        private int textIconGap = DEFAULT_TEXT_ICON_GAP;
        private int textColor = DEFAULT_TEXT_COLOR;
        private float textSize = DEFAULT_TEXT_SIZE;
        private float iconSize = DEFAULT_ICON_SIZE;

        /**
         * While null, the drawer keeps its built-in characters.
         */
        private String[][] textContent = null;
        public int paddingTop = 0;

        /**
         * Static accessors that hand the drawer the builder's private settings.
         */
        public static float getTextSize(Builder mBuilder) {
            return mBuilder.textSize;
        }

        public static int getTextIconGap(Builder mBuilder) {
            return mBuilder.textIconGap;
        }

        public static int getTextColor(Builder mBuilder) {
            return mBuilder.textColor;
        }

        public static Drawable getIconDrawable(Builder mBuilder) {
            return mBuilder.iconDrawable;
        }

        public static float getIconSize(Builder mBuilder) {
            return mBuilder.iconSize;
        }

        public static int getIconRotateDuration(Builder mBuilder) {
            return mBuilder.iconRotateDuration;
        }

        public static String[][] getTextContent(Builder mBuilder) {
            return mBuilder.textContent;
        }


        /**
         * 贝塞尔移动距离阀值
         *
         * @param distance 距离，单位dp
         * @return Builder
         */
        public Builder setBezierDragThreshold(float distance) {
            // Kept in dp; the drawer converts it and takes 90% of it as the trigger threshold.
            bezierDragThreshold = distance;
            return this;
        }

        
        /**
         * 设置箭头图片
         *
         * @param drawable 图片Drawable
         * @return Builder
         */
        public Builder setIconDrawable(Drawable drawable) {
            // Null leaves the footer without an arrow.
            iconDrawable = drawable;
            return this;
        }

        /**
         * 设置箭头旋转动画时长
         *
         * @param duration 时长
         * @return Builder
         */
        public Builder setIconRotateDuration(int duration) {
            // Handed unchanged to IconRotateController.
            iconRotateDuration = duration;
            return this;
        }

        /**
         * 设置文字到图片的距离
         *
         * @param distance 距离，单位dp
         * @return Builder
         */
        public Builder setTextIconGap(int distance) {
            textIconGap = distance;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        /**
         * 设置文字的尺寸
         *
         * @param sp 尺寸，单位sp
         * @return Builder
         */
        public Builder setTextSize(float sp) {
            textSize = sp;
            return this;
        }

        /**
         * In dp, converted when the drawer is built.
         */
        public Builder setIconSize(float size) {
            iconSize = size;
            return this;
        }

        /**
         * 背景矩形的原始厚度
         *
         * @param dp 尺寸，单位dp
         * @return Builder
         */
        public Builder setRectFooterThick(float dp) {
            rectFooterThick = dp;
            return this;
        }

        /**
         * Negative values are replaced by a fixed offset at build time.
         */
        public Builder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder setTextContent(String[] row1, String[] row2) {
            // A call with either array null is ignored and leaves any earlier content. The arrays
            // are stored, not copied, so later changes to their elements show up in the footer.
            if (row1 != null && row2 != null) {
                textContent = new String[][]{row1, row2};
            }
            return this;
        }

        public MyFooterDrawer build() {
            // Each call creates a new drawer from the builder's current settings, so the builder
            // can be reused.
            return new MyFooterDrawer(this);
        }

    }
}
