/*
 * Horizontal row of star images, set up from XML attributes, that shows a fractional rating with
 * empty, half and filled stars. When enabled, a tap sets the rating. Filled and half stars each
 * have an "all" and a "notall" image, chosen by whether the rating reaches the last star. setStar
 * clamps and rounds the value, fills the leading stars, maybe draws one half star, and empties the
 * rest. Taps do nothing until setmClickable(true).
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.util.LoggerUtil;

public class NewRatingBarView extends LinearLayout {

    /**
     * All settings are read once in the constructor, and one ImageView child is created per star,
     * so setStar assumes child i is star i.
     */
    private final int starCount;
    private final float starImageSize;
    private final Drawable starEmptyDrawable;
    private final Drawable starFillDrawable_notall;
    private final Drawable starFillDrawable_all;
    private final Drawable starHalfDrawable_notall;
    private final Drawable starHalfDrawable_all;
    private final int starPadding;
    private OnRatingListener onRatingListener;
    private boolean mClickable = false;

    public NewRatingBarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(HORIZONTAL);
        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.NewRatingBarView);
        // The default size of 20 and padding of 5 are raw pixels, because getDimension returns its
        // fallback unscaled.
        starImageSize = ta.getDimension(R.styleable.NewRatingBarView_c_starImageSize, 20);
        starPadding = Math.round(ta.getDimension(R.styleable.NewRatingBarView_c_starPadding, 5));
        starCount = ta.getInteger(R.styleable.NewRatingBarView_c_starCount, 5);
        starEmptyDrawable = ta
                .getDrawable(R.styleable.NewRatingBarView_c_starEmpty);
        starFillDrawable_notall = ta
                .getDrawable(R.styleable.NewRatingBarView_c_starFill_notall);
        starFillDrawable_all = ta
                .getDrawable(R.styleable.NewRatingBarView_c_starFill_all);
        starHalfDrawable_notall = ta
                .getDrawable(R.styleable.NewRatingBarView_c_starHalf_notall);
        starHalfDrawable_all = ta
                .getDrawable(R.styleable.NewRatingBarView_c_starHalf_all);
        // Attributes are copied into fields before the TypedArray is recycled.
        ta.recycle();

        for (int i = 0; i < starCount; i++) {
            ImageView img = getStarImageView(context);
            img.setOnClickListener(v -> {
                if(mClickable){
                    // A child's index plus one is the 1-based rating: tapping the third star gives
                    // 3.
                    setStar(indexOfChild(v) + 1);
                    if(onRatingListener != null){
                        onRatingListener.onRating(indexOfChild(v) + 1);
                    }
                }
            });
            addView(img);
        }
    }

    private ImageView getStarImageView(Context context) {
        ImageView img = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                Math.round(starImageSize), Math.round(starImageSize));
        img.setLayoutParams(params);
        // The right padding spaces the stars and sits inside starImageSize, which narrows the
        // visible image.
        img.setPadding(0, 0, starPadding, 0);
        img.setImageDrawable(starEmptyDrawable);
        //调整img控件与图片直接的点击区域
        img.setMaxWidth(10);
        img.setMaxHeight(10);
        return img;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public void setStar(float starNow) {
        try {
            // Out-of-range ratings are clamped to 0..starCount.
            if (starNow > starCount) {
                starNow = starCount;
            }
            if (starNow < 0) {
                starNow = 0;
            }
            int starCountNum = (int) starNow;
            boolean starHalf = false;
            // Fractions round as follows: 3.95 gives 4 full stars, 3.6 gives 3 full and a half,
            // and 3.4 gives 3 full and nothing more.
            if (((double) starNow - (double) starCountNum) >= 0.9) {
                starCountNum++;
            } else if (((double) starNow - (double) starCountNum) >= 0.5
                    && ((double) starNow - (double) starCountNum) < 0.9) {
                starHalf = true;
            }
            for (int i = 0; i < starCountNum; i++) {
                ImageView child = (ImageView) this.getChildAt(i);
                // The "all" image is used for a rating equal to the star count, or when a half
                // star lands on the last star. With 5 stars, 4.5 draws four "all" stars plus an
                // "all" half.
                if(starNow == starCount || (starHalf && starCountNum == (((int) starCount) - 1))){
                    child.setImageDrawable(starFillDrawable_all);
                }else{
                    child.setImageDrawable(starFillDrawable_notall);
                }
            }
            if (starHalf) {
                // The half star goes right after the full ones, at index starCountNum.
                ImageView child = (ImageView) this.getChildAt(starCountNum);
                if(starCountNum == (((int) starCount) - 1)){
                    child.setImageDrawable(starHalfDrawable_all);
                }else{
                    child.setImageDrawable(starHalfDrawable_notall);
                }
                // Walks back from the last star, emptying every star after the half one.
                for (int i = (((int) starCount) - 1); i > starCountNum; i--) {
                    ImageView child2 = (ImageView) this.getChildAt(i);
                    child2.setImageDrawable(starEmptyDrawable);
                }
            } else {
                // Empties every star from the first unfilled index to the end, which clears stars
                // left over from an earlier higher rating.
                for (int i = (((int) starCount) - 1); i >= starCountNum; i--) {
                    ImageView child2 = (ImageView) this.getChildAt(i);
                    child2.setImageDrawable(starEmptyDrawable);
                }
            }
        } catch (Exception e) {
            // Any exception is logged, and stars not yet reached keep their old images.
            LoggerUtil.error(e);
        }
    }

    public void setmClickable(boolean isClickable) {
        mClickable = isClickable;
    }

    public interface OnRatingListener {
        public void onRating(int rating);
    }
}
