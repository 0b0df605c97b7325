/*
 * Reads and writes a view's layout-param width and height; getters may return MATCH_PARENT or
 * WRAP_CONTENT instead of pixels, and setters call requestLayout so the new size applies.
 */
package com.elrimex.elrimex.view;

import android.view.View;

public class ViewWrapper {
	
	private final View rView;
	
	public ViewWrapper(View target) {
        rView = target;
    }
	
	public int getHeight() {
        return rView.getLayoutParams().height;
    }

    public int getWidth() {
        return rView.getLayoutParams().width;
    }

    public void setHeight(int height) {
        rView.getLayoutParams().height = height;
        rView.requestLayout();
    }

    public void setWidth(int width) {
        rView.getLayoutParams().width = width;
        rView.requestLayout();
    }

}
