package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The app's MagicIndicator, the container of a tab navigator bound to a pager.
 */
public class AppMagicIndicator extends MagicIndicator {

    public AppMagicIndicator(Context context) {
        super(context);
    }

    public AppMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the tab at position at once, as a settled page change would. */
    public void setSeletedPosition(int position) {
        onPageSelected(position);
        onPageScrolled(position, 0f, 0);
    }
}
