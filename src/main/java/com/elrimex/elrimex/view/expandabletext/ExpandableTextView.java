/*
 * Shows text collapsed to maxLines with an ellipsis and a tappable suffix, or in full with an
 * optional collapse suffix. render measures originalText with a StaticLayout at the available
 * width, and if it fits in maxLines it is shown plainly with mExpandable left false. Otherwise the
 * collapsed form trims the last allowed line so that the ellipsis, a space and the suffix fit.
 * Tapping either suffix calls switchOpenClose, which flips isClosed and renders again. The width
 * comes from initWidth when set, otherwise from the laid-out view.
 */
package com.elrimex.elrimex.view.expandabletext;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.elrimex.elrimex.common.CommonUtil;

/**
 * TextView that shows at most maxLines of its text, ending the last line with "..." and an open
 * suffix (e.g. "展开") that expands it; the close suffix, if any, collapses it again. The width
 * used to measure the text is set with initWidth (or taken from the view once laid out).
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";

    /** True while the text is shown collapsed. */
    public boolean isClosed = true;
    /** True when the text is longer than maxLines and so can be expanded. */
    public boolean mExpandable;

    /**
     * The line limit is kept here rather than in TextView; render applies it.
     */
    private int maxLines = 3;
    /**
     * Width to measure with before layout; 0 means getWidth() is used.
     */
    private int initWidth;
    private CharSequence originalText = "";
    private String openSuffix = "展开";
    private String closeSuffix = "收起";
    /**
     * ARGB color used for both the open and the close suffix.
     */
    private int openSuffixColor = 0xff4a90e2;
    private boolean setBold;
    private boolean hasAnimation;
    private boolean openEnable = true;
    private String openCode;
    private OpenAndCloseCallback openAndCloseCallback;

    /** Told when the text is opened (true) or closed (false). */
    public interface OpenAndCloseCallback {
        void onOpenOrClose(TextView textView, boolean isOpen);
    }

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // Lifts TextView's own line limit so the shortened text built by render is not cut a
        // second time.
        super.setMaxLines(Integer.MAX_VALUE);
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix;
    }

    public void setOpenSuffixColor(int color) {
        this.openSuffixColor = color;
    }

    public void setSetBold(boolean bold) {
        this.setBold = bold;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setOpenEnable(boolean openEnable) {
        this.openEnable = openEnable;
    }

    public boolean isOpenEnable() {
        return openEnable;
    }

    /** Statistics code reported when the text is opened. */
    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback callback) {
        this.openAndCloseCallback = callback;
    }

    /** Sets the text, shown collapsed when closed is true and in full otherwise. */
    public void setOriginalText(CharSequence text, boolean closed) {
        originalText = text == null ? "" : text;
        isClosed = closed;
        mExpandable = false;
        // With no width known yet, a second render is posted to run after layout, while the
        // immediate render below shows the plain text in the meantime.
        if (getWidth() == 0 && initWidth == 0) {
            post(this::render);
        }
        render();
    }

    private int measureWidth() {
        int width = initWidth > 0 ? initWidth : getWidth();
        return width - getPaddingLeft() - getPaddingRight();
    }

    private void render() {
        int width = measureWidth();
        // No usable width: the plain text is shown and mExpandable stays false.
        if (width <= 0) {
            super.setText(originalText);
            return;
        }
        TextPaint paint = getPaint();
        // Uses the view's paint, spacing and font padding so the line breaks match what the
        // TextView will draw.
        StaticLayout layout = new StaticLayout(originalText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        mExpandable = layout.getLineCount() > maxLines;
        if (!mExpandable) {
            super.setText(originalText);
            return;
        }
        if (!isClosed) {
            SpannableStringBuilder open = new SpannableStringBuilder(originalText);
            // With an empty close suffix the full text is shown with nothing to tap, so it can't
            // be collapsed by tapping.
            if (!TextUtils.isEmpty(closeSuffix)) {
                int start = open.length();
                open.append(' ').append(closeSuffix);
                applySuffixSpans(open, start, open.length());
            }
            super.setText(open);
            return;
        }
        // With opening disabled the collapsed text ends in "..." alone, without a tappable suffix.
        String suffix = openEnable && !TextUtils.isEmpty(openSuffix) ? openSuffix : "";
        // Only the last allowed line is trimmed, and earlier lines are kept whole; this needs
        // maxLines to be at least 1.
        int lastLineStart = layout.getLineStart(maxLines - 1);
        int lastLineEnd = layout.getLineEnd(maxLines - 1);
        // room is the line width left once "... " and the suffix are measured.
        float room = width - paint.measureText(ELLIPSIS + " " + suffix);
        int end = lastLineEnd;
        // Drops characters from the end of the line until it fits in room, also dropping a
        // trailing newline so the ellipsis stays on this line. Example: width 300 with "... " and
        // suffix costing 60px gives room 240, so a line measuring 290 is shortened one character
        // at a time until it measures 240 or less.
        while (end > lastLineStart
                && (paint.measureText(originalText, lastLineStart, end) > room || originalText.charAt(end - 1) == '\n')) {
            end--;
        }
        // Keeps everything before end, including the earlier lines, then appends the ellipsis.
        SpannableStringBuilder closed = new SpannableStringBuilder(originalText.subSequence(0, end));
        closed.append(ELLIPSIS);
        if (!suffix.isEmpty()) {
            int start = closed.length();
            closed.append(' ').append(suffix);
            applySuffixSpans(closed, start, closed.length());
        }
        super.setText(closed);
    }

    private void applySuffixSpans(SpannableStringBuilder builder, int start, int end) {
        // Tapping the suffix toggles the state; the span draws it in the suffix color, without
        // underline, and bold when setBold is set.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchOpenClose();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(openSuffixColor);
                ds.setUnderlineText(false);
                if (setBold) ds.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(openSuffixColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Opens the collapsed text, or closes the opened one. */
    public void switchOpenClose() {
        // Text that fits within maxLines never toggles.
        if (!mExpandable) return;
        isClosed = !isClosed;
        // The statistics code is reported only when the text is opened, not when it is closed.
        if (!isClosed && !TextUtils.isEmpty(openCode)) CommonUtil.setStatistics(openCode);
        if (hasAnimation) {
            // Fades the view from 30% to full opacity over 200 ms while the new text is shown.
            setAlpha(0.3f);
            animate().alpha(1f).setDuration(200).start();
        }
        render();
        // The callback receives true after opening and false after closing.
        if (openAndCloseCallback != null) openAndCloseCallback.onOpenOrClose(this, !isClosed);
    }
}
