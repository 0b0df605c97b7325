/*
 * Builds GradientDrawable shapes (dividers, lines, ovals and rounded rectangles) whose colors come
 * from color resource IDs resolved through getColor. Methods without the PX suffix take sizes in
 * dp, convert them with DensityUtil.dp2px and, where a PX variant exists, delegate to it. Each
 * call returns a new, unshared drawable.
 */
package com.elrimex.elrimex.common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.elrimex.elrimex.kotlin.App;

public class ShapeUtil {

    /**
     * Reads the color from the application-wide App.instance resources, so no Context is needed
     * but App.instance must already be set; every builder passes its color arguments through here,
     * so they all expect resource IDs, not ARGB values.
     */
    public static int getColor(int colorRes) {
        return App.instance.getResources().getColor(colorRes);
    }

    public static Drawable getDivider(int colorRes, int size, int axis) {
        final GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setShape(GradientDrawable.RECTANGLE);
        dividerDrawable.setColor(getColor(colorRes));
        // A vertical LinearLayout stacks children top to bottom, so the divider needs a height;
        // the other dimension is -1, which leaves it with no intrinsic size so it follows the
        // layout's cross size.
        if (axis == LinearLayout.VERTICAL) {
            dividerDrawable.setSize(-1, size);
        } else {
            dividerDrawable.setSize(size, -1);
        }
        return dividerDrawable;
    }

    public static Drawable getLine(int colorRes, int strokeWidth) {
        final GradientDrawable drawable = new GradientDrawable();
        // A LINE shape draws only its stroke, as a horizontal line through the middle of the
        // bounds, so no fill color is set.
        drawable.setShape(GradientDrawable.LINE);
        drawable.setStroke(strokeWidth, getColor(colorRes));
        return drawable;
    }

    public static Drawable getOval(int colorRes, int strokeColorRes, int strokeWidth) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(getColor(colorRes));
        // The stroke is added only for a positive width, so strokeColorRes is not resolved when
        // strokeWidth is zero or negative.
        if(strokeWidth > 0)
            drawable.setStroke(strokeWidth, getColor(strokeColorRes));
        return drawable;
    }

    public static Drawable getRoundedRectangle(int colorRes, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        final int topLeftRadiusPX = DensityUtil.dp2px(topLeftRadius);
        final int topRightRadiusPX = DensityUtil.dp2px(topRightRadius);
        final int bottomRightRadiusPX = DensityUtil.dp2px(bottomRightRadius);
        final int bottomLeftRadiusPX = DensityUtil.dp2px(bottomLeftRadius);
        // setCornerRadii takes x,y pairs clockwise from top-left; each corner gets the same x and
        // y, so every corner is circular, e.g. 8 dp at density 2 gives 16 px both ways.
        drawable.setCornerRadii(new float[]{topLeftRadiusPX,topLeftRadiusPX,
                topRightRadiusPX,topRightRadiusPX,
                bottomRightRadiusPX,bottomRightRadiusPX,
                bottomLeftRadiusPX, bottomLeftRadiusPX});
        drawable.setColor(getColor(colorRes));
        return drawable;
    }
    /**
     * The radius is in pixels and is used unconverted, unlike the dp overloads that call this.
     */
    public static Drawable getRoundedRectanglePX(int colorRes, int radius) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(getColor(colorRes));
        return drawable;
    }

    /**
     * Takes stroke width and radius in dp; strokeColor is a resource ID, and the result has only
     * an outline, no fill.
     */
    public static Drawable getRoundedStrokeRectangle(int strokeColor, float strokeWidth, float radius) {
        return getRoundedStrokeRectanglePX(strokeColor, DensityUtil.dp2px(strokeWidth), DensityUtil.dp2px(radius));
    }

    public static Drawable getRoundedStrokeRectanglePX(int strokeColor, int strokeWidth, int radius) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth,getColor(strokeColor));
        return drawable;
    }

    public static Drawable getRoundedRectangle(int colorRes, float radius) {
        return ShapeUtil.getRoundedRectanglePX(colorRes, DensityUtil.dp2px(radius));
    }

    /**
     * Here stroke is the stroke color resource ID, while strokeW and radius are in dp; the result
     * has both a fill and an outline.
     */
    public static Drawable getRoundedRectangle(int colorRes,int stroke,float strokeW,float radius){
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtil.dp2px(radius));
        drawable.setColor(getColor(colorRes));
        drawable.setStroke(DensityUtil.dp2px(strokeW), getColor(stroke));
        return drawable;
    }



}
