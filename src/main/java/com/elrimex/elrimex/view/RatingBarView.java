/*
 * Builds starCount star images once, in the constructor, from the styled attributes, and keeps the
 * current rating in starNow. setStar is where the rating is clamped and every star is repainted;
 * the constructor and the tap handler both go through it. A tap works out its rating from the
 * tapped image's position among the children, so the stars must stay the only children and keep
 * their order. The listener gets the rating together with whatever was last handed to
 * setBindObject.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrimex.elrimex.R;

/**
 * A row of stars showing a whole-number rating; when clickable (setmClickable or the
 * starCanTouch attribute) a tap on a star sets the rating and tells the listener.
 */
public class RatingBarView extends LinearLayout {

    /**
     * Called only after a tap while clickable. It receives the object last given to setBindObject
     * (null if none) and the already clamped new rating.
     */
    public interface OnRatingListener {
        void onRating(Object bindObject, int rating);
    }

    private final int starCount;
    private final float starImageSize;
    private final int starPadding;
    private final Drawable starEmptyDrawable;
    private final Drawable starFillDrawable;
    private boolean mClickable;
    private int starNow;
    private Object bindObject;
    private OnRatingListener onRatingListener;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        // The fallbacks 20 and 5 are raw pixels, not dp, because getDimension returns its default
        // unchanged.
        starImageSize = ta.getDimension(R.styleable.RatingBarView_starImageSize, 20);
        starPadding = Math.round(ta.getDimension(R.styleable.RatingBarView_starPadding, 5));
        starCount = ta.getInteger(R.styleable.RatingBarView_starCount, 5);
        // TypedArray.getDrawable returns null when the attribute is not set, and a star given a
        // null drawable shows nothing.
        starEmptyDrawable = ta.getDrawable(R.styleable.RatingBarView_starEmpty);
        starFillDrawable = ta.getDrawable(R.styleable.RatingBarView_starFill);
        mClickable = ta.getBoolean(R.styleable.RatingBarView_starCanTouch, false);
        int startNum = ta.getInteger(R.styleable.RatingBarView_starStartNum, 0);
        ta.recycle();
        for (int i = 0; i < starCount; i++) {
            ImageView img = new ImageView(context);
            // The cell is widened by the right padding so the picture keeps its size. For example,
            // size 20 and padding 5 give 25 by 20 px cells, with the star in the left 20 px.
            img.setLayoutParams(new ViewGroup.LayoutParams(Math.round(starImageSize) + starPadding, Math.round(starImageSize)));
            img.setPadding(0, 0, starPadding, 0);
            img.setImageDrawable(starEmptyDrawable);
            img.setOnClickListener(v -> {
                // mClickable is read at tap time, so setmClickable also affects stars that already
                // exist.
                if (!mClickable) return;
                // indexOfChild is zero-based, so tapping the third star gives rating 3.
                setStar(indexOfChild(v) + 1);
                if (onRatingListener != null) onRatingListener.onRating(bindObject, starNow);
            });
            addView(img);
        }
        // startNum goes through setStar so that out-of-range attribute values are clamped too.
        setStar(startNum);
    }

    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public void setOnRatingListener(OnRatingListener listener) {
        this.onRatingListener = listener;
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    /** Fills the first starNow stars (rounded to whole stars) and empties the rest. */
    public void setStar(float star) {
        // Rounds, then clamps to 0..starCount. With 5 stars, 2.5 becomes 3, -1 becomes 0 and 7
        // becomes 5.
        starNow = Math.max(0, Math.min(starCount, Math.round(star)));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < starNow ? starFillDrawable : starEmptyDrawable);
        }
    }

    public int getStarNow() {
        return starNow;
    }
}
