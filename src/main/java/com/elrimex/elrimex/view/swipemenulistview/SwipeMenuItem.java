/*
 * Holds one button's settings, which the row layout reads when it builds the button. Width
 * defaults to 0, title size to 16 sp and title colour to opaque white.
 */
package com.elrimex.elrimex.view.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One button of a row's swipe menu: its background, width, and title text, size and colour.
 */
public class SwipeMenuItem {

    /**
     * Used only to resolve resource ids in setBackground(int).
     */
    private final Context context;
    private Drawable background;
    /**
     * Pixels: the button's layout width, also summed into the row's menu width; 0 gives a button
     * with no width.
     */
    private int width;
    private String title;
    private int titleSize = 16;
    private int titleColor = 0xffffffff;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** Background from a colour or drawable resource. */
    public void setBackground(int resId) {
        this.background = ContextCompat.getDrawable(context, resId);
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Title size in sp. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }
}
