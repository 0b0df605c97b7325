package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out left to right in wrapping lines; it is flowlayout.FlowLayout under the
 * name the older screens use.
 */
public class FlowLayout extends com.elrimex.elrimex.view.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
