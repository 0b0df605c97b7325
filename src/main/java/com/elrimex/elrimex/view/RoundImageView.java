package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrimex.elrimex.common.CircleImageView;

/**
 * Picture view with rounded corners; it is common.CircleImageView (radius from the
 * circle_image_view attributes).
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
