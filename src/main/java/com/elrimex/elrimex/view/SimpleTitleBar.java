/*
 * Builds all of its children in code. The back arrow and the back text share the start slot, the
 * right text and the right image share the end slot, the title is centred, and a divider sits
 * along the bottom. Each slot shows at most one of its pair, because setTextBack hides the arrow,
 * setRightText hides the image and setOnRightClickListener hides the text. Every size goes through
 * dp() when it is built, and the bar's row is 44dp high.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrimex.elrimex.R;

/**
 * A plain title bar: a back button (an arrow, or a text with setTextBack) on the left, the title
 * in the middle, an optional right text or icon, and a divider line at the bottom.
 */
public class SimpleTitleBar extends RelativeLayout {

    private final ImageView backImage;
    private final TextView backText;
    private final TextView titleText;
    private final TextView rightText;
    private final ImageView rightImage;
    private final View divider;

    public SimpleTitleBar(Context context) {
        this(context, null);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This height is shared by every child's row and sets the divider's margin. At density 3
        // it is 132px.
        int height = dp(44);
        int padding = dp(15);
        int textColor = ContextCompat.getColor(context, R.color.color_text);

        backImage = new ImageView(context);
        backImage.setId(View.generateViewId());
        backImage.setImageResource(R.drawable.back);
        // CENTER draws the icon unscaled in the middle of its slot.
        backImage.setScaleType(ImageView.ScaleType.CENTER);
        backImage.setPadding(padding, 0, padding, 0);
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // ALIGN_PARENT_START follows the layout direction, so right-to-left layouts put the back
        // button on the right.
        backLp.addRule(ALIGN_PARENT_START);
        addView(backImage, backLp);

        backText = new TextView(context);
        backText.setGravity(Gravity.CENTER_VERTICAL);
        backText.setPadding(padding, 0, padding, 0);
        backText.setTextColor(textColor);
        backText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Stays hidden until setTextBack shows it.
        backText.setVisibility(GONE);
        LayoutParams backTextLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        backTextLp.addRule(ALIGN_PARENT_START);
        addView(backText, backTextLp);

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // With a single line and end ellipsis, titles wider than 220dp are cut and end in an
        // ellipsis.
        titleText.setMaxWidth(dp(220));
        titleText.setTextColor(textColor);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // Centred in the whole bar rather than between the side items, so the title stays centred
        // whatever the side widths are.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleText, titleLp);

        rightText = new TextView(context);
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        rightText.setPadding(padding, 0, padding, 0);
        rightText.setTextColor(textColor);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightText.setVisibility(GONE);
        LayoutParams rightTextLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // The right text and the right image occupy the same end slot; visibility decides which
        // one shows.
        rightTextLp.addRule(ALIGN_PARENT_END);
        addView(rightText, rightTextLp);

        rightImage = new ImageView(context);
        rightImage.setScaleType(ImageView.ScaleType.CENTER);
        rightImage.setPadding(padding, 0, padding, 0);
        rightImage.setVisibility(GONE);
        LayoutParams rightImageLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightImageLp.addRule(ALIGN_PARENT_END);
        addView(rightImage, rightImageLp);

        divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_dividing_line));
        // Placed by its top margin: aligned to the parent's bottom, it would stretch the bar,
        // whose height wraps its children, to all the height it is offered.
        LayoutParams dividerLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // With height 88px at density 2, the margin is 87, which puts the 1px line on the row's
        // last pixel.
        dividerLp.topMargin = height - 1;
        addView(divider, dividerLp);
    }

    private int dp(float value) {
        // The cast truncates, so 15dp at density 1.5 gives 22.5, stored as 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitleText(CharSequence text) {
        titleText.setText(text);
    }

    /**
     * color is a colour value, not a resource id, unlike the colorRes of setRightText.
     */
    public void setTitleText(CharSequence text, int color) {
        titleText.setText(text);
        titleText.setTextColor(color);
    }

    /** -1 hides the bottom line; 0 draws it one pixel high; a larger value draws it that many dp high. */
    public void setDividerType(int type) {
        // Any negative value hides the line, not just -1.
        if (type < 0) {
            divider.setVisibility(GONE);
            return;
        }
        divider.setVisibility(VISIBLE);
        // Only the height changes; the top margin stays at height - 1. A thicker line therefore
        // reaches below the 44dp row: 2dp at density 2 is 4px, covering pixel rows 87 to 90.
        divider.getLayoutParams().height = type == 0 ? 1 : dp(type);
        divider.requestLayout();
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        // Both get the same listener so that back works whichever one is shown. A later
        // setTextBack replaces the text's listener.
        backImage.setOnClickListener(listener);
        backText.setOnClickListener(listener);
    }

    /** Shows a text in place of the back arrow. */
    public void setTextBack(String text, View.OnClickListener listener) {
        backImage.setVisibility(GONE);
        backText.setVisibility(VISIBLE);
        backText.setText(text);
        backText.setOnClickListener(listener);
    }

    public void setRightText(String text, int colorRes, View.OnClickListener listener) {
        rightImage.setVisibility(GONE);
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
        // colorRes is a resource id and is resolved here through the context.
        rightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        rightText.setOnClickListener(listener);
    }

    /** Turns the right text's clicks on or off and gives it the colour that shows which. */
    public void setmRightTextClickable(boolean clickable, int colorRes) {
        // setRightText's setOnClickListener makes the view clickable again, but a disabled view
        // still fires no clicks until this is called with true.
        rightText.setEnabled(clickable);
        rightText.setClickable(clickable);
        rightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOnRightClickListener(int drawableRes, View.OnClickListener listener) {
        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
        // drawableRes is a drawable resource id.
        rightImage.setImageResource(drawableRes);
        rightImage.setOnClickListener(listener);
    }
}
