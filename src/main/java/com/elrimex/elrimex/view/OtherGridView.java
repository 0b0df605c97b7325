package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The grid of channels not yet added, at the full height of its rows (MyGridView).
 */
public class OtherGridView extends MyGridView {

    public OtherGridView(Context context) {
        super(context);
    }

    public OtherGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
