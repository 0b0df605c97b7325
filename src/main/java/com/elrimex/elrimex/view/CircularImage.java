package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

/**
 * Picture drawn as a circle (RoundedImageView in its oval form).
 */
public class CircularImage extends RoundedImageView {

    public CircularImage(Context context) {
        super(context);
        setOval(true);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
