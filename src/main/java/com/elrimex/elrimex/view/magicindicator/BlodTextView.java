/*
 * Tab title that switches to the default bold typeface when selected and back to the normal one
 * when deselected. Each switch comes after the parent class has applied its own selected or normal
 * state.
 */
package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title drawn bold while selected and regular otherwise.
 */
public class BlodTextView extends SimplePagerTitleView {

    public BlodTextView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
