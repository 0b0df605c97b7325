package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;

/**
 * Tab title that scales between its minimum scale and full size as it is left or entered, in the
 * normal and selected colours.
 */
public class ScaleTitleView extends ScaleTransitionPagerTitleView {

    public ScaleTitleView(Context context) {
        super(context);
    }
}
